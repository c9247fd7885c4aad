/*
 * Exercises the fifteen cover tiles by giving each touch to every tile in controller order and
 * recording which activity starts, then tests the camera and gallery screens those tiles lead to.
 * tap idles the looper long enough for a tile to grow and launch, takes the started intent, and
 * then idles again so the tiles reset before the next tap. Installed-package stubs decide whether
 * a tile opens its app or a DialogActivity offering the store page. A MediaStore shadow and a
 * one-row ContentProvider let the camera and gallery screens read real PNG files.
 */
package com.sytadex.go.launcherex.theme.cover.ui.view;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.evrotia.goscreenlock.bigtheme.colorbox.R;
import com.sytadex.go.launcherex.theme.cover.AppContext;
import com.sytadex.go.launcherex.theme.cover.CoverConfig;
import com.sytadex.go.launcherex.theme.db.ConfigDatabase;
import com.sytadex.go.launcherex.theme.setting.DialogActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowContentResolver.InsertStatement;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;

/** The fifteen tiles, tapped as the cover's controller passes a tap; the camera and gallery screens. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.sytadex.go.launcherex.theme")
public class TilesTest {
	private final Application app = RuntimeEnvironment.getApplication();
	/**
	 * The order matters: expected[] in eachTileOpensItsApp and the indexes in
	 * aMissingAppOffersItsStorePage both refer to positions in this list.
	 */
	private List<ItemView> tiles;

	@Before
	public void setUp() {
		// AppContext and the 720×1280 screen are set before the tiles are constructed below.
		AppContext.init(app);
		CoverConfig.setScreen(app, 720, 1280);
		// in CoverController's order
		tiles = Arrays.asList(new MessageView(app), new WeatherView(app), new MarketView(app), new PhoneView(app),
				new MusicView(app), new ControllerView(app), new MapView(app), new GallerlyView(app),
				new CalendarView(app), new CameraView(app), new TimeView(app), new MailView(app),
				new FacebookView(app), new ContactView(app), new HomeView(app));
	}

	/**
	 * Hands the event to every tile as CoverController does (it turns a release within 5 px of its
	 * press into a press), and returns what started once the tile has grown.
	 */
	private Intent tap(int action, float x, float y) {
		// One event is shared by all tiles, and the action is set again before each tile so every
		// tile sees the same action whatever an earlier tile did to the event.
		MotionEvent event = MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0);
		for (ItemView tile : tiles) {
			event.setAction(action);
			tile.onTouchEvent(event);
		}
		// 500 ms lets the pressed tile finish growing and start its activity, and only the first
		// started intent is taken.
		shadowOf(getMainLooper()).idleFor(Duration.ofMillis(500));
		// This is null when nothing started, which the null expectations depend on.
		Intent started = shadowOf(app).getNextStartedActivity();
		// the tiles come back as they were
		shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1000));
		return started;
	}

	private Intent tap(ItemView tile) {
		// A press at the exact centre of the tile's rectangle.
		return tap(MotionEvent.ACTION_DOWN, tile.mRect.exactCenterX(), tile.mRect.exactCenterY());
	}

	/**
	 * Joins the action, the short component, the package, the type and the data with spaces. Null
	 * parts print as "null" and a missing component prints as empty, which explains the double
	 * space in strings such as "android.intent.action.DIAL  null null null".
	 */
	private static String describe(Intent intent) {
		return intent == null ? null : intent.getAction() + " " + (intent.getComponent() == null ? ""
				: intent.getComponent().flattenToShortString()) + " " + intent.getPackage() + " " + intent.getType()
				+ " " + intent.getData();
	}

	/**
	 * Registers a bare PackageInfo for each name, so the package manager reports that package as
	 * installed.
	 */
	private void install(String... packages) {
		for (String pkg : packages) {
			PackageInfo info = new PackageInfo();
			info.packageName = pkg;
			shadowOf(app.getPackageManager()).installPackage(info);
		}
	}

	/**
	 * Writes a solid-colour PNG at quality 100, creating the parent folders first, and returns the
	 * file so a call can pass it straight on.
	 */
	private static File png(File file, int w, int h, int color) throws Exception {
		file.getParentFile().mkdirs();
		Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		bitmap.eraseColor(color);
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		return file;
	}

	@Test
	public void eachTileOpensItsApp() {
		// These are the packages that the store, map, calendar, mail, social and clock tiles check
		// for, so each of those tiles launches its app instead of the store dialog.
		install("com.android.vending", "com.google.android.apps.maps", "com.google.android.calendar",
				"com.google.android.gm", "com.facebook.katana", "com.android.deskclock");
		String weather = "com.sytadex.go.launcherex.theme.weather.AddCityActivity";
		// There is one entry per tile in list order, and the last one is null because the home
		// tile starts no activity.
		String[] expected = {
				"android.intent.action.MAIN  null vnd.android.cursor.dir/mms null",
				"null com.evrotia.goscreenlock.bigtheme.colorbox/" + weather + " null null null",
				"android.intent.action.MAIN  com.android.vending null null",
				"android.intent.action.DIAL  null null null",
				"android.intent.action.VIEW  null audio/* content://media/external/audio/media/1",
				"android.settings.SETTINGS  null null null",
				"android.intent.action.MAIN com.google.android.apps.maps/com.google.android.maps.MapsActivity null null null",
				"com.evrotia.goscreenlock.bigtheme.colorbox.galleryselectactivity  null null null",
				"android.intent.action.MAIN  com.google.android.calendar null null",
				"com.evrotia.goscreenlock.bigtheme.colorbox.selectactivity  null null null",
				"android.intent.action.MAIN com.android.deskclock/.AlarmClock null null null",
				"android.intent.action.MAIN  com.google.android.gm null null",
				"android.intent.action.MAIN com.facebook.katana/com.facebook.dash.activities.DashActivity null null null",
				"android.intent.action.VIEW  null null content://contacts/people",
				null };
		for (int i = 0; i < tiles.size(); i++) {
			Intent started = tap(tiles.get(i));
			assertEquals(tiles.get(i).getClass().getSimpleName(), expected[i], describe(started));
			// Actions in the theme's own namespace must resolve to one of its SelectActivity
			// screens, which proves the manifest declares them.
			if (started != null && String.valueOf(started.getAction()).startsWith("com.evrotia")) {
				// the camera and gallery screens answer their actions
				assertTrue(app.getPackageManager().resolveActivity(started, 0).activityInfo.name
						.endsWith("SelectActivity"));
			}
		}
		// the home tile turns the cover off
		assertFalse(ConfigDatabase.getInstance(app).isEnabled());
	}

	@Test
	public void aMissingAppOffersItsStorePage() {
		String[] stores = { "com.android.vending", "com.google.android.apps.maps", "com.google.android.calendar",
				"com.google.android.gm", "com.facebook.katana" };
		// Tiles 2, 6, 8, 11 and 12 pair in order with the packages above, none of which is
		// installed in this test.
		ItemView[] tapped = { tiles.get(2), tiles.get(6), tiles.get(8), tiles.get(11), tiles.get(12) };
		Intent dialog = null;
		for (int i = 0; i < stores.length; i++) {
			dialog = tap(tapped[i]);
			// Each tap opens DialogActivity with the missing package in the "package" extra and
			// shows the not-found toast.
			assertEquals(DialogActivity.class.getName(), dialog.getComponent().getClassName());
			assertEquals(stores[i], dialog.getStringExtra("package"));
			assertEquals(app.getString(R.string.not_found_apk), ShadowToast.getTextOfLatestToast());
		}
		// no store app here: the store's web page
		Activity activity = Robolectric.buildActivity(DialogActivity.class, dialog).setup().get();
		((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Runs the work the button click posted before the started activity is read.
		shadowOf(getMainLooper()).idle();
		assertEquals(Uri.parse("https://play.google.com/store/apps/details?id=com.facebook.katana"),
				shadowOf(app).getNextStartedActivity().getData());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void aDragOrAPressBesideTheTilesOpensNothing() {
		ItemView phone = tiles.get(3);
		// only a press opens: a move that reaches a tile opens nothing
		assertNull(tap(MotionEvent.ACTION_MOVE, phone.mRect.exactCenterX(), phone.mRect.exactCenterY()));
		// below the last row
		assertNull(tap(MotionEvent.ACTION_DOWN, 360, 1250));
	}

	@Test
	@Config(shadows = ShadowMedia.class)
	public void theCameraTilesPhotoGoesToTheGallery() throws Exception {
		// A camera activity that answers IMAGE_CAPTURE with CATEGORY_DEFAULT, so the capture
		// intent the screen sends resolves.
		ComponentName camera = new ComponentName("com.example.camera", "com.example.camera.Capture");
		shadowOf(app.getPackageManager()).addActivityIfNotPresent(camera);
		IntentFilter filter = new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE);
		filter.addCategory(Intent.CATEGORY_DEFAULT);
		shadowOf(app.getPackageManager()).addIntentFilterForActivity(camera, filter);

		// a cancelled capture adds nothing (tried first: once DCIM/Camera exists, Android asks the media
		// store, which Robolectric lacks, for the output Uri)
		SelectActivity cancelled = Robolectric.buildActivity(SelectActivity.class).setup().get();
		// Answers the capture that the screen started on creation with RESULT_CANCELED and no
		// data.
		shadowOf(cancelled).receiveResult(shadowOf(cancelled).getNextStartedActivityForResult().intent,
				Activity.RESULT_CANCELED, null);
		assertTrue(shadowOf(app.getContentResolver()).getInsertStatements().isEmpty());
		assertTrue(shadowOf(app).getBroadcastIntents().isEmpty());
		assertTrue(cancelled.isFinishing());

		SelectActivity activity = Robolectric.buildActivity(SelectActivity.class).setup().get();
		Intent capture = shadowOf(activity).getNextStartedActivityForResult().intent;
		// The screen names the output file through EXTRA_OUTPUT, and the file must sit in
		// DCIM/Camera on external storage.
		File photo = new File(((Uri) capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
		assertEquals(new File(Environment.getExternalStorageDirectory(), "DCIM/Camera"), photo.getParentFile());
		// the camera app writes the photo
		png(photo, 40, 30, Color.RED);
		// The result carries no data, so the screen must find the photo at the output path it
		// chose.
		shadowOf(activity).receiveResult(capture, Activity.RESULT_OK, null);
		List<InsertStatement> inserts = shadowOf(app.getContentResolver()).getInsertStatements();
		// Exactly one insert goes into external images, named after the file, followed by a media
		// scan broadcast for the file's Uri.
		assertEquals(1, inserts.size());
		assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, inserts.get(0).getUri());
		assertEquals(photo.getName(), inserts.get(0).getContentValues().getAsString(MediaStore.MediaColumns.DISPLAY_NAME));
		Intent scan = shadowOf(app).getBroadcastIntents().get(0);
		assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
		assertEquals(Uri.fromFile(photo), scan.getData());
		assertTrue(activity.isFinishing());
	}

	/** Robolectric's ImageDecoder reads no file: this reads it with BitmapFactory, and Android adds the bitmap. */
	@Implements(MediaStore.Images.Media.class)
	public static class ShadowMedia {
		/**
		 * Decodes the file at path and hands the bitmap to the Bitmap overload of insertImage,
		 * which records the insert on the shadow resolver.
		 */
		@Implementation
		protected static String insertImage(ContentResolver resolver, String path, String name, String description)
				throws IOException {
			Bitmap bitmap;
			// a folder, or no file, throws FileNotFoundException as Android does
			try (FileInputStream in = new FileInputStream(path)) {
				// decodeStream returns null when the bytes are not an image, and that null is
				// passed on unchanged.
				bitmap = BitmapFactory.decodeStream(in);
			}
			return MediaStore.Images.Media.insertImage(resolver, bitmap, name, description);
		}
	}

	@Test
	public void aPickedPictureShows() throws Exception {
		// A 40×30 blue PNG in the app's private files folder.
		File picture = png(new File(app.getFilesDir(), "picked.png"), 40, 30, Color.BLUE);
		// path is static and every query reads it, so it is set before the provider is registered.
		PictureProvider.path = picture.getPath();
		// The authority com.example.pictures matches the Uri returned to the screen below.
		Robolectric.setupContentProvider(PictureProvider.class, "com.example.pictures");

		GallerySelectActivity activity = Robolectric.buildActivity(GallerySelectActivity.class).setup().get();
		// On creation the screen asks for any image through ACTION_GET_CONTENT.
		Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
		assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
		assertEquals("image/*", pick.getType());
		// The id 7 does not matter, because query answers every Uri with the same row.
		shadowOf(activity).receiveResult(pick, Activity.RESULT_OK,
				new Intent().setData(Uri.parse("content://com.example.pictures/7")));
		// The preview must hold the decoded 40 px wide image with blue at its centre pixel (20,
		// 15).
		Bitmap shown = ((BitmapDrawable) ((ImageView) activity.findViewById(R.id.preview)).getDrawable()).getBitmap();
		assertEquals(40, shown.getWidth());
		assertEquals(Color.BLUE, shown.getPixel(20, 15));
		// Unlike the camera screen, the gallery screen stays open after a result.
		assertFalse(activity.isFinishing());
	}

	/** A gallery that answers every picture with one file. */
	public static class PictureProvider extends ContentProvider {
		/**
		 * Static so the test can set it before Robolectric creates the provider instance.
		 */
		static String path;

		@Override
		public boolean onCreate() {
			return true;
		}

		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
			// The row has a single value, so a caller must request exactly one column for it to
			// fit the projection.
			MatrixCursor cursor = new MatrixCursor(projection);
			cursor.addRow(new Object[] { path });
			return cursor;
		}

		@Override
		public String getType(Uri uri) {
			return "image/png";
		}

		@Override
		public Uri insert(Uri uri, ContentValues values) {
			// Insert, delete and update change nothing; only query and getType answer.
			return null;
		}

		@Override
		public int delete(Uri uri, String selection, String[] args) {
			return 0;
		}

		@Override
		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			return 0;
		}
	}
}
