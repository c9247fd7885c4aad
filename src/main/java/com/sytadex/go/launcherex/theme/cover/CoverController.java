/*
 * Drives a themed cover screen. From a CoverInfo it builds a main layer and a second layer, plus
 * optional clocks, effect views, action, simple and bounce layers, ripples, sprites and particle
 * sets, then animates, draws and routes touches to them. setData loads the data and builds the
 * views, and startViews prepares them and starts a thread that fills the layer images. After that,
 * moving advances one frame and draw paints it, and cleanUp and destroy release everything in that
 * order. Optional items are built only while the controller flag is on, and item states in
 * stateMap decide which of them appear. Touch and scroll handlers add particles to lists that
 * moving and draw walk under three static locks, and an effect mode swaps the action layers for
 * effect-capable ones until stopEffect puts the others back.
 */
package com.sytadex.go.launcherex.theme.cover;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Camera;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Handler;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.PopupWindow;

import com.sytadex.go.launcherex.theme.cover.callback.CoverCallback;
import com.sytadex.go.launcherex.theme.cover.ui.ActionLayer;
import com.sytadex.go.launcherex.theme.cover.ui.Animatable;
import com.sytadex.go.launcherex.theme.cover.ui.BounceLayer;
import com.sytadex.go.launcherex.theme.cover.ui.ClockView;
import com.sytadex.go.launcherex.theme.cover.ui.Droplet;
import com.sytadex.go.launcherex.theme.cover.ui.DustParticle;
import com.sytadex.go.launcherex.theme.cover.ui.EffectView;
import com.sytadex.go.launcherex.theme.cover.ui.ItemController;
import com.sytadex.go.launcherex.theme.cover.ui.LayerListener;
import com.sytadex.go.launcherex.theme.cover.ui.MainLayer;
import com.sytadex.go.launcherex.theme.cover.ui.Ripple;
import com.sytadex.go.launcherex.theme.cover.ui.SecondLayer;
import com.sytadex.go.launcherex.theme.cover.ui.SequenceParticle;
import com.sytadex.go.launcherex.theme.cover.ui.ShakeItem;
import com.sytadex.go.launcherex.theme.cover.ui.SimpleLayer;
import com.sytadex.go.launcherex.theme.cover.ui.Sprite;
import com.sytadex.go.launcherex.theme.cover.ui.view.CalendarView;
import com.sytadex.go.launcherex.theme.cover.ui.view.CameraView;
import com.sytadex.go.launcherex.theme.cover.ui.view.ContactView;
import com.sytadex.go.launcherex.theme.cover.ui.view.ControllerView;
import com.sytadex.go.launcherex.theme.cover.ui.view.FacebookView;
import com.sytadex.go.launcherex.theme.cover.ui.view.GallerlyView;
import com.sytadex.go.launcherex.theme.cover.ui.view.HomeView;
import com.sytadex.go.launcherex.theme.cover.ui.view.ItemView;
import com.sytadex.go.launcherex.theme.cover.ui.view.MailView;
import com.sytadex.go.launcherex.theme.cover.ui.view.MapView;
import com.sytadex.go.launcherex.theme.cover.ui.view.MarketView;
import com.sytadex.go.launcherex.theme.cover.ui.view.MessageView;
import com.sytadex.go.launcherex.theme.cover.ui.view.MusicView;
import com.sytadex.go.launcherex.theme.cover.ui.view.PhoneView;
import com.sytadex.go.launcherex.theme.cover.ui.view.TimeView;
import com.sytadex.go.launcherex.theme.cover.ui.view.WeatherView;
import com.sytadex.go.launcherex.theme.cover.util.LogUtil;
import com.sytadex.go.launcherex.theme.db.ItemState;
import com.sytadex.go.launcherex.theme.db.SettingsStore;
import com.sytadex.go.launcherex.theme.db.StateCallback;
import com.sytadex.go.launcherex.theme.db.StateQueryTask;
import com.sytadex.go.launcherex.theme.middle.ui.BaseController;
import com.sytadex.go.launcherex.theme.setting.SettingManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

/**
 * One object acts as base controller and as the listener it hands to the views it builds,
 * including the clocks and effect views, and to the state query task, so their callbacks land in
 * the methods below.
 */
public class CoverController extends BaseController implements ItemController, LayerListener,
        Animatable, StateCallback {

    /**
     * Locks for the particle lists: effectLock guards particles, touchLock guards activeParticles
     * and dropLock guards droplets. They are static, so every controller instance shares them. The
     * spawn methods add under them, and drawSprites and moveSprites iterate under them.
     */
    private static final byte[] effectLock = new byte[0];
    private static final byte[] touchLock = new byte[0];
    private static final byte[] dropLock = new byte[0];
    /**
     * Settings popup from SettingManager; setPopupVisible dismisses it and stores a new one each
     * time it accepts a call, rather than reshowing the old one.
     */
    private PopupWindow popupWindow;
    /**
     * Action layers keyed by item id. SparseArray keeps keys ascending, which fixes the draw order
     * and the reversed order in which onTouch offers events to them.
     */
    private SparseArray actionItems;
    private List activeParticles;// 已经存在并活动的粒子集合
    private List queuedItems;
    /**
     * Dust particles added by spawnTrail, guarded by effectLock and dropped by moveSprites once
     * they are no longer alive.
     */
    private List particles;

    /**
     * Ripples from loadRipples; draw and moving lock on this list itself, as it has no dedicated
     * lock.
     */
    private List rippleItems;
    /**
     * Clock views keyed by item id; addClockView replaces an entry with the same id.
     */
    private SparseArray animatedViews;
    /**
     * Effect views keyed by item id, filled by loadEffectViews and updateEffectItem.
     */
    private SparseArray effectViews;
    /**
     * Bounce layers keyed by item id; loadBounceViews clears and rebuilds the whole map.
     */
    private SparseArray bounceLayers;
    private List shakeItems;
    /**
     * Handler bound to this controller; setData posts message 1 to it after the views are built.
     */
    Handler handler;
    /**
     * Item states from the data provider, keyed by item id. Every load method reads it to decide
     * whether an item is shown and whether it starts running, so setData fills it before loading.
     */
    SparseArray stateMap;
    /**
     * The dust lists are split by flag bits in loadDustFrames. The Masks lists hold each dust
     * item's own frame images, the Frames lists its shape images, and the Items lists the data,
     * all three at matching indexes.
     */
    private List twoFlagFrames;
    private List twoFlagItems;
    private List oneFlagItems;
    private List oneFlagFrames;
    private List twoFlagMasks;
    private List oneFlagMasks;
    /**
     * One frame array per sequence item, at the same index as in sequenceItems; spawnSprite picks
     * both with currentIndex.
     */
    private List sequenceFrames;
    private List sequenceItems;
    CoverInfo coverInfo;
    private MessageReceiver messageReceiver;
    private ThemeStateReceiver themeStateReceiver;
    private SparseArray simpleLayers;
    DataProvider dataProvider;
    /**
     * Screen size in pixels handed to clocks, effect views, sprites and particles; setScreenSize
     * changes it.
     */
    private int screenHeight;
    private int screenWidth;
    private Sprite effectHelper;
    ArrayList itemViews;

    MainLayer mainView;
    /**
     * Set at the end of startViews and cleared by cleanUp; setPopupVisible does nothing while it
     * is false.
     */
    private boolean started;
    private Random random;
    /**
     * Ids of action layers added only for an effect; stopEffect removes these layers again.
     */
    private ArrayList removedIds;
    /**
     * Action layers without effect support, taken out by startEffect and put back under the same
     * ids by stopEffect.
     */
    private SparseArray pausedItems;
    /**
     * True from startEffect until stopEffect. During that time onTouch and onScrolled return at
     * once, and loadActionViews keeps the current layers instead of clearing them.
     */
    public boolean effectRunning;
    private List cachedBitmaps;
    /**
     * Sprites from loadSprites whose start flag is set; they are drawn and moved while locked on
     * this list.
     */
    private List sparkles;
    /**
     * Tap droplets from spawnDroplets, guarded by dropLock.
     */
    private List droplets;
    private List trailItems;
    private List pendingSprites;
    private SecondLayer secondaryView;
    /**
     * Spark images for tap droplets; while this is null, spawnDroplets adds nothing.
     */
    private Bitmap[] sparkFrames;
    private PointF touchDownPoint;// 上次按下位置
    /**
     * Dust settings and frames of the trail chosen last by spawnTrail. They persist between calls,
     * so a scroll with no one-flag items left reuses them.
     */
    private DustData currentItem;
    private Bitmap[] currentMaskFrames;
    /**
     * Chosen by weight in pickSequenceIndex and used by spawnSprite for both sequenceItems and
     * sequenceFrames.
     */
    private int currentIndex;// 序列帧Index
    private Context context;
    /**
     * Number of sequence items, set by loadSequenceFrames; pickSequenceIndex scans this many
     * weights.
     */
    private int itemCount;
    private Bitmap[] currentFrames;
    /**
     * touchDown means a down point is recorded for the current gesture. moved means the finger
     * passed the move threshold, which stops a release from spawning tap droplets.
     */
    private boolean touchDown;
    private boolean moved;
    /**
     * Time of the last ACTION_DOWN handled while items were visible.
     */
    private volatile long lastTouchTime = 0L;
    /**
     * Last point where spawnSprite added a particle; the negative start values keep the first
     * spawn from being filtered as a repeat.
     */
    private float[] lastSpawnPoint = {-5.0F, -5.0F};
    private Sprite firstSprite;
    /**
     * Time of the last clock effect started from onScrolled; the next one needs more than 6000 ms
     * after it.
     */
    private long lastEffectTime;
    /**
     * Whether the icon tiles and optional items are shown. setData reads it from settings and
     * setItemsVisible changes it; draw, onTouch and moving all branch on it.
     */
    private volatile boolean itemsVisible;
    /**
     * While true, draw paints nothing. It starts true, setData(null) sets it true, and only
     * setHidden clears it.
     */
    private boolean hidden = true;
    /**
     * Controller flag that gates loading, drawing and spawning of optional items. setData reads it
     * from settings and applyEnabled changes it.
     */
    private volatile boolean enabled;
    private ThemeImageLoader bitmapLoader;
    /**
     * Set to 1 on a down, 2 after a move past the threshold, and back to 0 on release or cancel.
     */
    private volatile int touchState = 0;// 触摸状态
    TouchHelper touchHelper;

    /**
     * Only allocates empty containers and fetches the shared image loader and data provider;
     * nothing is built until setData. The dust item and frame lists stay null until loadDustFrames
     * runs.
     */
    public CoverController(Context _context, int _w, int _h) {
        touchDownPoint = new PointF();
        random = new Random();
        pausedItems = new SparseArray();
        effectRunning = false;
        handler = new ControllerHandler(this);
        screenHeight = _h;
        screenWidth = _w;
        // ScreenInfo is set through static calls, so this size is shared by every scaleX and
        // scaleY used below and by any other user of ScreenInfo.
        ScreenInfo.setSize(_w, _h);
        sequenceItems = new ArrayList(0);
        activeParticles = new ArrayList(0);
        queuedItems = new ArrayList(0);
        particles = new ArrayList(0);
        rippleItems = new ArrayList(0);
        animatedViews = new SparseArray();
        effectViews = new SparseArray();
        bounceLayers = new SparseArray(0);
        removedIds = new ArrayList();
        shakeItems = new ArrayList(0);
        actionItems = new SparseArray(0);
        simpleLayers = new SparseArray(0);
        sparkles = new ArrayList(0);
        cachedBitmaps = new ArrayList(0);
        droplets = new ArrayList(0);
        trailItems = new ArrayList(0);
        pendingSprites = new ArrayList(0);
        sequenceFrames = new ArrayList(0);
        twoFlagMasks = new ArrayList(0);
        oneFlagMasks = new ArrayList(0);
        context = _context;
        bitmapLoader = ThemeImageLoader.getInstance(context);
        dataProvider = DataProvider.getInstance(context);
        touchHelper = new TouchHelper();
    }

    /**
     * Builds everything from cover data in a fixed order: states, flags, the two main layers and
     * optional items, simple views, the tile list, the broadcast receivers and a handler message.
     * Null data only hides the cover and leaves any views already built in place.
     */
    public void setData(CoverInfo _data) {
        if (_data == null) {
            hidden = true;
            return;
        }
        // Must come first, because the load methods look items up in it; loadEffectViews,
        // loadClockViews, loadSimpleViews and loadActionViews call stateMap.get without a null
        // check.
        stateMap = dataProvider.getStateMap();
        itemsVisible = SettingsStore.getInstance(context).isItemsVisible();
        // Read before loadData, which builds the optional items only when this flag is true.
        enabled = SettingsStore.getInstance(context).isControllerEnabled();
        if (!enabled) {
            // With the controller off, the item states are queried again with this object as the
            // callback.
            new StateQueryTask(true, this).query();
        }
        loadData(_data);// 准备数据
        // Simple views are loaded whatever the controller flag is; their own state filter decides
        // which appear.
        loadSimpleViews(_data);
        createViews();
        // Registered only while the field is null; releaseViews sets the fields back to null after
        // unregistering, so prepareViews or a later setData can register again.
        if (themeStateReceiver == null) {
            themeStateReceiver = new ThemeStateReceiver(this);
            IntentFilter filter = new IntentFilter("com.sytadex.go.launcherex.theme.cover.themeStateChange");
            filter.addAction("go.launcherex.purchase.state.RESPONSE");
            context.registerReceiver(themeStateReceiver, filter);
        }
        if (messageReceiver == null) {
            messageReceiver = new MessageReceiver(this);
            IntentFilter filter = new IntentFilter("com.sytadex.go.launcherex.theme.msg.coming.action");
            context.registerReceiver(messageReceiver, filter);
        }
        if (touchHelper != null && handler != null) {
            // The constructor sets both fields, so in practice the message is posted on every call
            // with non-null data.
            handler.sendEmptyMessage(1);
        }
    }

    /**
     * The list order is both the drawing order and the order item views receive taps.
     */
    private void createViews() {
        itemViews = new ArrayList();
        itemViews.add(new MessageView(context));
        itemViews.add(new WeatherView(context));
        itemViews.add(new MarketView(context));
        itemViews.add(new PhoneView(context));

        itemViews.add(new MusicView(context));
        itemViews.add(new ControllerView(context));
        itemViews.add(new MapView(context));
        itemViews.add(new GallerlyView(context));

        itemViews.add(new CalendarView(context));
        itemViews.add(new CameraView(context));
        itemViews.add(new TimeView(context));
        itemViews.add(new MailView(context));

        itemViews.add(new FacebookView(context));
        itemViews.add(new ContactView(context));
        itemViews.add(new HomeView(context));
    }

    /**
     * The main and second layers are built every time, and every other optional kind only while
     * the controller is on. Simple views are loaded separately by setData and applyEnabled.
     */
    public void loadData(CoverInfo _data) {
        createMainLayer(_data);
        createSecondLayer(_data);
        if (enabled) {
            loadRipples(_data);
            loadClockViews(_data);
            loadEffectViews(_data);
            loadActionViews(_data);
            loadSprites(_data);
            loadSparkFrames(_data);
            loadDustFrames(_data);
            loadSequenceFrames(_data);
            loadBounceViews(_data);
        }
    }

    /**
     * Adds an effect view for each effect item whose state is on or missing; an item with control
     * type 1 also needs the controller on. For example, a state that is on with control type 1 and
     * the controller off means the item is skipped.
     */
    private void loadEffectViews(CoverInfo _data) {
        if (_data.effectItems != null && _data.effectItems.size() > 0) {
            int l = _data.effectItems.size();
            for (int i = 0; i < l; i++) {
                // valueAt walks the items in ascending id order.
                EffectData effectDataItem = (EffectData) _data.effectItems.valueAt(i);
                ItemState status = (ItemState) stateMap.get(effectDataItem.id);
                // 状态为开启，且需要控制器的项只在控制器有效时显示
                if ((status == null || status.isOn())
                        && (status == null || status.controlType != 1 || enabled)) {
                    addEffectView(effectDataItem);
                }
            }
        }
    }

    /**
     * Copies scale, placement ratios, the touch area, and the gear and spoke positions from the
     * data into a new effect view. It then loads the images and calls init with the gear and spoke
     * frame lists. put replaces any view already stored under the same id.
     */
    private void addEffectView(EffectData effectDataItem) {
        EffectView item = new EffectView(screenWidth, screenHeight, this);
        item.paused = effectDataItem.paused;
        item.scaleX = effectDataItem.scale.x;
        item.scaleY = effectDataItem.scale.y;
        item.rightRatio = effectDataItem.bounds.right;
        item.bottomRatio = effectDataItem.bounds.bottom;
        item.leftRatio = effectDataItem.bounds.left;
        item.topRatio = effectDataItem.bounds.top;
        item.baseBitmap = bitmapLoader.getBitmap(effectDataItem.baseImage);
        item.touchEnabled = effectDataItem.touchArea.enabled;
        item.touchLeft = effectDataItem.touchArea.left;
        item.touchRight = effectDataItem.touchArea.right;
        item.touchTop = effectDataItem.touchArea.top;
        item.touchBottom = effectDataItem.touchArea.bottom;

        item.gearBitmap = bitmapLoader
                .getBitmap(effectDataItem.gear.image);
        item.gearX = effectDataItem.gear.position.x;
        item.gearY = effectDataItem.gear.position.y;

        item.spokeTopX = effectDataItem.spoke.top.position.x;
        item.spokeTopY = effectDataItem.spoke.top.position.y;

        item.spokeRightX = effectDataItem.spoke.right.position.x;
        item.spokeRightY = effectDataItem.spoke.right.position.y;

        item.spokeBottomX = effectDataItem.spoke.bottom.position.x;
        item.spokeBottomY = effectDataItem.spoke.bottom.position.y;

        item.spokeLeftX = effectDataItem.spoke.left.position.x;
        item.spokeLeftY = effectDataItem.spoke.left.position.y;

        item.centerBitmap = bitmapLoader
                .getBitmap(effectDataItem.spoke.center.image);
        item.centerX = effectDataItem.spoke.center.position.x;
        item.centerY = effectDataItem.spoke.center.position.y;
        // Gear and spoke frames keep the order of the names in the data.
        List gearFrames = new ArrayList();
        int gLen = effectDataItem.gear.frameNames.size();
        for (int i = 0; i < gLen; i++) {
            gearFrames.add(bitmapLoader
                    .getBitmap((String) effectDataItem.gear.frameNames.get(i)));
        }

        List spokeFrames = new ArrayList();
        int sLen = effectDataItem.spoke.frameNames.size();
        for (int i = 0; i < sLen; i++) {
            spokeFrames.add(bitmapLoader
                    .getBitmap((String) effectDataItem.spoke.frameNames.get(i)));
        }
        // init runs last, after every field above is set, and receives the two frame lists.
        item.init(context, gearFrames, spokeFrames);
        effectViews.put(effectDataItem.id, item);

    }

    /**
     * Applies the same on and control-type filter as loadEffectViews, to clock items.
     */
    private void loadClockViews(CoverInfo _data) {
        if (_data.clockItems != null && _data.clockItems.size() > 0) {
            int l = _data.clockItems.size();
            for (int i = 0; i < l; i++) {
                ClockData clockItem = (ClockData) _data.clockItems.valueAt(i);
                ItemState status = (ItemState) stateMap.get(clockItem.id);
                // 状态为开启，且需要控制器的项只在控制器有效时显示
                if ((status == null || status.isOn())
                        && (status == null || status.controlType != 1 || enabled)) {
                    addClockView(clockItem);
                }
            }
        }
    }

    /**
     * Builds a clock from the dial, hand and pin images, the layout ratios and the touch area,
     * fills its heart image pools, lays it out and stores it by id. It replaces any clock already
     * under that id, which reloadViews relies on when it rebuilds a recycled clock.
     */
    private void addClockView(ClockData _data) {

        ClockView clockView = new ClockView(screenWidth, screenHeight, this);
        clockView.paused = _data.paused;
        clockView.scale = _data.transform.scale;
        clockView.shift = _data.transform.shift;
        clockView.dialBitmap = bitmapLoader.getBitmap(_data.dialImage);
        clockView.hourHand = bitmapLoader.getBitmap(_data.hourHand.image);
        clockView.hourWidthRatio = _data.hourHand.widthRatio;
        clockView.hourHeightRatio = _data.hourHand.heightRatio;
        clockView.minuteHand = bitmapLoader
                .getBitmap(_data.minuteHand.image);
        clockView.minuteWidthRatio = _data.minuteHand.widthRatio;
        clockView.minuteHeightRatio = _data.minuteHand.heightRatio;

        clockView.secondHand = bitmapLoader
                .getBitmap(_data.secondHand.image);
        clockView.secondWidthRatio = _data.secondHand.widthRatio;
        clockView.secondHeightRatio = _data.secondHand.heightRatio;

        clockView.pinBitmap = bitmapLoader.getBitmap(_data.pinImage);
        clockView.widthRatio = _data.layout.widthRatio;
        clockView.heightRatio = _data.layout.heightRatio;
        clockView.shadowRatio = _data.layout.shadowRatio;
        clockView.wideHeightRatio = _data.layout.wideHeightRatio;

        clockView.mirrored = _data.touchArea.enabled;
        clockView.leftRatio = _data.touchArea.left;
        clockView.rightRatio = _data.touchArea.right;
        clockView.topRatio = _data.touchArea.top;
        clockView.bottomRatio = _data.touchArea.bottom;
        // 加载心形纹理图片与5组心碎片纹理图片
        if (clockView.bitmapPool == null) {
            clockView.bitmapPool = new ArrayList(5);
        } else {
            clockView.bitmapPool.clear();
        }
        // Both pools get the same five images, with the first name repeated at the end.
        clockView.bitmapPool.add(bitmapLoader.getBitmap("clock_heart4"));
        clockView.bitmapPool.add(bitmapLoader.getBitmap("clock_heart1"));
        clockView.bitmapPool.add(bitmapLoader.getBitmap("clock_heart2"));
        clockView.bitmapPool.add(bitmapLoader.getBitmap("clock_heart3"));
        clockView.bitmapPool.add(bitmapLoader.getBitmap("clock_heart4"));
        if (clockView.frameBitmaps == null) {
            clockView.frameBitmaps = new ArrayList(5);
        } else {
            clockView.frameBitmaps.clear();
        }
        clockView.frameBitmaps.add(bitmapLoader.getBitmap("clock_heart4"));
        clockView.frameBitmaps.add(bitmapLoader.getBitmap("clock_heart1"));
        clockView.frameBitmaps.add(bitmapLoader.getBitmap("clock_heart2"));
        clockView.frameBitmaps.add(bitmapLoader.getBitmap("clock_heart3"));
        clockView.frameBitmaps.add(bitmapLoader.getBitmap("clock_heart4"));

        if (clockView.listPool == null) {
            clockView.listPool = new ArrayList(5);
        } else {
            clockView.listPool.clear();
        }
        // Five lists, one for each heart in the pool, each holding the three break images in the
        // same order.
        for (int i = 0; i < 5; i++) {
            List list = new ArrayList(3);
            list.add(bitmapLoader.getBitmap("clock_heart_break1"));
            list.add(bitmapLoader.getBitmap("clock_heart_break2"));
            list.add(bitmapLoader.getBitmap("clock_heart_break3"));
            clockView.listPool.add(list);
        }
        // Layout runs after every image and ratio above is set.
        clockView.initLayout(context);
        animatedViews.put(_data.id, clockView);

    }

    /**
     * Restores what cleanUp recycled, prepares the views and receivers, then loads the layer
     * images on a separate thread. started is set last, and it enables setPopupVisible.
     */
    public void startViews(CoverInfo coverData) {
        reloadViews(coverData);
        prepareViews();
        // Runs on its own thread, so startViews returns before the layer images are loaded.
        prepareMapsAsync(coverData);

        started = true;
    }

    /**
     * What cleanUp recycled is read again: a tile's images, and a clock whose images releaseViews
     * recycled is built anew from the cover.
     */
    private void reloadViews(CoverInfo coverData) {
        // A tile whose background is null gets onResume so it loads its images again.
        for (int i = 0; itemViews != null && i < itemViews.size(); i++) {
            if (((ItemView) itemViews.get(i)).mBackground == null) {
                ((ItemView) itemViews.get(i)).onResume();
            }
        }
        // Clock ids are looked up in the cover's clock items, and an id the cover no longer has is
        // skipped. When a clock has entries in animatedViews, clockItems must not be null.
        for (int i = 0; coverData != null && animatedViews != null && i < animatedViews.size(); i++) {
            ClockView clock = (ClockView) animatedViews.valueAt(i);
            ClockData data = (ClockData) coverData.clockItems.get(animatedViews.keyAt(i));
            // Rebuilding replaces the entry under the same key while the loop reads by index, so
            // the map size and the loop bounds stay the same.
            if (data != null && clock.dialBitmap != null && clock.dialBitmap.isRecycled()) {
                addClockView(data);
            }
        }
    }

    private void prepareMapsAsync(CoverInfo coverData) {

        new PrepareMapsThread(this, "prepareMaps",
                coverData).start();
    }

    /**
     * Reloads the main layer's images for the scene that matches, hands them to the existing layer
     * and marks it ready. It returns early when there is no main layer or no layer data.
     */
    final void updateMainLayerMaps(CoverInfo coverinfo) {
        Bitmap centerFrame = null;
        if (mainView == null || coverinfo.mainLayerItems == null)
            return;

        // 找到适合现在场景的数据
        int len = coverinfo.mainLayerItems.size();
        MainLayerData data = null;
        // The first entry whose scene matches wins. If none matches, data ends on the last entry,
        // and it stays null only when the map is empty.
        for (int i = 0; i < len; i++) {
            int key = coverinfo.mainLayerItems.keyAt(i);
            data = (MainLayerData) coverinfo.mainLayerItems.get(key);
            if (isSceneMatched(data.scene)) {
                break;
            }
        }

        if (data == null)
            return;
        int len1 = data.startPart.frameNames.size();
        Bitmap[] topBgBitmap = new Bitmap[len1];
        for (int i = 0; i < len1; i++) {
            topBgBitmap[i] = bitmapLoader.getBitmap((String) data.startPart.frameNames
                    .get(i));
        }
        // This writes into the cover data, so the stop part remains the start part for every later
        // caller too.
        if (data.stopPart.corner == null) {
            // 用toBg顶之
            data.stopPart = data.startPart;
        }
        int len2 = data.stopPart.frameNames.size();
        Bitmap[] bottomBgBitmap = new Bitmap[len2];
        for (int i = 0; i < len2; i++) {
            bottomBgBitmap[i] = bitmapLoader
                    .getBitmap((String) data.stopPart.frameNames.get(i));
        }
        // An empty stop frame list falls back to the start frames.
        if (bottomBgBitmap.length == 0) {
            bottomBgBitmap = topBgBitmap;
        }
        Bitmap topBottomHolePic = bitmapLoader
                .getBitmap(data.startPart.topImage);
        Bitmap bottomTopHolePic = bitmapLoader
                .getBitmap(data.stopPart.topImage);
        Bitmap topInsideFrame = bitmapLoader.getBitmap(data.startPart.corner.name);
        Bitmap bottomInsideFrame = bitmapLoader
                .getBitmap(data.stopPart.corner.name);
        Bitmap clockBackground;
        Bitmap[] clockFrames;
        // The clock part is optional; without it, the clock background, frames and center image
        // all stay null.
        if (data.clockPart != null) {
            int len3 = data.clockPart.frameNames.size();
            clockFrames = new Bitmap[len3];
            for (int i = 0; i < len3; i++) {
                clockFrames[i] = bitmapLoader
                        .getBitmap((String) data.clockPart.frameNames
                                .get(i));
            }
            clockBackground = bitmapLoader
                    .getBitmap(data.clockPart.background);
            centerFrame = bitmapLoader
                    .getBitmap(data.clockPart.corner.name);
        } else {
            clockFrames = null;
            clockBackground = null;
        }
        // The layer gets the controller flag as it is at the time the images are loaded.
        mainView.controllerEnabled = enabled;
        mainView.setBackgrounds(topBgBitmap, bottomBgBitmap, topInsideFrame, bottomInsideFrame,
                topBottomHolePic, bottomTopHolePic);
        mainView.setClockBitmaps(clockBackground, clockFrames, centerFrame);
        applyStartFrames(data.startPart.frameData, mainView);
        applyStopFrames(data.stopPart.frameData, mainView);
        setSparkFrames(data.frameItem, mainView);
        // ready is set only after every image and frame set above has been handed to the layer.
        mainView.ready = true;
    }

    /**
     * Same steps as updateMainLayerMaps, for the second layer and its own data map.
     */
    final void updateSecondLayerMaps(CoverInfo coverinfo) {
        Bitmap centerFrame = null;
        if (secondaryView == null || coverinfo.secondLayerItems == null)
            return;

        // 找到适合现在场景的数据
        int len = coverinfo.secondLayerItems.size();
        SecondLayerData data = null;
        for (int i = 0; i < len; i++) {
            int key = coverinfo.secondLayerItems.keyAt(i);
            data = (SecondLayerData) coverinfo.secondLayerItems.get(key);
            if (isSceneMatched(data.scene)) {
                break;
            }
        }

        if (data == null)
            return;
        int len1 = data.startPart.frameNames.size();
        Bitmap[] topBgBitmap = new Bitmap[len1];
        for (int i = 0; i < len1; i++) {
            topBgBitmap[i] = bitmapLoader.getBitmap((String) data.startPart.frameNames
                    .get(i));
        }
        if (data.stopPart.corner == null) {
            // 用toBg顶之
            data.stopPart = data.startPart;
        }
        int len2 = data.stopPart.frameNames.size();
        Bitmap[] bottomBgBitmap = new Bitmap[len2];
        for (int i = 0; i < len2; i++) {
            bottomBgBitmap[i] = bitmapLoader
                    .getBitmap((String) data.stopPart.frameNames.get(i));
        }
        if (bottomBgBitmap.length == 0) {
            bottomBgBitmap = topBgBitmap;
        }
        Bitmap topBottomHolePic = bitmapLoader
                .getBitmap(data.startPart.topImage);
        Bitmap bottomTopHolePic = bitmapLoader
                .getBitmap(data.stopPart.topImage);
        Bitmap topInsideFrame = bitmapLoader.getBitmap(data.startPart.corner.name);
        Bitmap bottomInsideFrame = bitmapLoader
                .getBitmap(data.stopPart.corner.name);
        Bitmap clockBackground;
        Bitmap[] clockFrames;
        if (data.clockPart != null) {
            int len3 = data.clockPart.frameNames.size();
            clockFrames = new Bitmap[len3];
            for (int i = 0; i < len3; i++) {
                clockFrames[i] = bitmapLoader
                        .getBitmap((String) data.clockPart.frameNames
                                .get(i));
            }
            clockBackground = bitmapLoader.getBitmap(data.clockPart.background);
            centerFrame = bitmapLoader
                    .getBitmap(data.clockPart.corner.name);
        } else {
            clockFrames = null;
            clockBackground = null;
        }
        secondaryView.controllerEnabled = enabled;
        secondaryView.setBackgrounds(topBgBitmap, bottomBgBitmap, topInsideFrame, bottomInsideFrame,
                topBottomHolePic, bottomTopHolePic);
        secondaryView.setClockBitmaps(clockBackground, clockFrames, centerFrame);
        applyStartFrames(data.startPart.frameData, secondaryView);
        applyStopFrames(data.stopPart.frameData, secondaryView);
        setSparkFrames(data.frameItem, secondaryView);
        secondaryView.ready = true;
    }

    /**
     * Loads the frame images and corner image of a stop frame set and passes them to the layer,
     * with null for the five remaining arguments. Null frame data leaves the layer as it is.
     */
    public void applyStopFrames(FrameData imageItem, ActionLayer layer) {
        if (imageItem != null) {
            Bitmap[] loadedFrames = null;
            int len = imageItem.frameNames.size();
            loadedFrames = new Bitmap[len];
            for (int i = 0; i < len; i++) {
                loadedFrames[i] = bitmapLoader
                        .getBitmap((String) imageItem.frameNames.get(i));
            }
            layer.setStopFrames(loadedFrames, bitmapLoader.getBitmap(imageItem.corner.name), null, null, null,
                    null, null);
        }
    }

    /**
     * Same as applyStopFrames, for the start frame set.
     */
    public void applyStartFrames(FrameData imageItem, ActionLayer layer) {
        if (imageItem != null) {
            Bitmap[] loadedFrames = null;
            int len = imageItem.frameNames.size();
            loadedFrames = new Bitmap[len];
            for (int i = 0; i < len; i++) {
                loadedFrames[i] = bitmapLoader
                        .getBitmap((String) imageItem.frameNames.get(i));
            }
            layer.setStartFrames(loadedFrames, bitmapLoader.getBitmap(imageItem.corner.name), null, null, null,
                    null, null);
        }
    }

    /**
     * Rebuilds all bounce layers. It clears the map, skips items whose scene does not match,
     * scales each position to the screen, and builds each layer with its indexed children and
     * fixed child.
     */
    private void loadBounceViews(CoverInfo coverData) {
        bounceLayers.clear();
        if (coverData.bounceItems != null && coverData.bounceItems.size() > 0) {
            int bouceLen = coverData.bounceItems.size();
            for (int i = 0; i < bouceLen; i++) {
                BounceData item = (BounceData) coverData.bounceItems
                        .valueAt(i);
                if (!isSceneMatched(item.scene)) {
                    continue;
                }
                Bitmap iconBitmap = bitmapLoader.getBitmap(item.iconImage);
                Bitmap shadowBitmap = bitmapLoader.getBitmap(item.shadowImage);
                // Offsets and positions are screen ratios that ScreenInfo turns into pixels.
                int bottomTopFrom = ScreenInfo
                        .scaleY(item.bottomOffset);
                boolean bottomTopScale = item.scalable;
                boolean pressable = item.position.pressable;
                int bottomX = ScreenInfo
                        .scaleX(item.position.x);
                int bottomY = ScreenInfo
                        .scaleY(item.position.y);
                Bitmap cornerBitmap = bitmapLoader
                        .getBitmap(item.corner.name);
                boolean loop = item.corner.loop;
                // Corner offsets are passed as given, without screen scaling.
                int cornerBitmapX = item.corner.x;
                int cornerBitmapY = item.corner.y;
                boolean showPrompt = item.showRect.visible;
                Rect showRect = new Rect();
                fillRect(showRect, item.showRect);
                int from = item.align.horizontal;
                int fromY = item.align.vertical;
                long loopTime = item.bounce.period;
                boolean isReverse = item.bounce.reverse;
                // The amplitude from the data is divided by 9.5, so 19 becomes 2.0 and 4.75
                // becomes 0.5.
                float amplitude = item.bounce.amplitude / 9.5F;
                float offsetAmplitude = item.bounce.offsetAmplitude;
                float offsetLoop = item.bounce.offsetLoop;
                float reverseOffset = item.bounce.reverseOffset;

                BounceLayer bounceSon = new BounceLayer(
                        context, iconBitmap,
                        shadowBitmap, bottomTopFrom, bottomTopScale, pressable,
                        bottomX, bottomY, cornerBitmap, loop, cornerBitmapX,
                        cornerBitmapY, showPrompt, showRect, from, fromY, loopTime, isReverse,
                        amplitude, offsetAmplitude, offsetLoop, reverseOffset);
                if (item.children != null && item.children.size() > 0) {
                    int sonsize = item.children.size();
                    for (int j = 0; j < sonsize; j++) {
                        // The list index is passed as the child's index. addChildFrame skips a
                        // null entry, so that index gets no child.
                        addChildFrame(j, bounceSon, (ChildFrameData) item.children.get(j));
                    }
                }

                // The fixed child is attached after the indexed children, and selectChild then
                // runs with no child and index -1.
                setFrameChild(bounceSon, item.fixedChild);
                bounceSon.selectChild(null, -1);
                bounceLayers.put(item.id, bounceSon);
            }
        }
    }

    /**
     * Loads a frame item's images and corner image into the layer's spark frames, with null for
     * the rest; null data changes nothing.
     */
    private void setSparkFrames(FrameItemData coverItem,
                                ActionLayer viewItem) {
        if (coverItem != null) {
            Bitmap[] loadedFrames = null;
            int len = coverItem.frameNames.size();
            loadedFrames = new Bitmap[len];
            for (int i = 0; i < len; i++) {
                loadedFrames[i] = bitmapLoader
                        .getBitmap((String) coverItem.frameNames
                                .get(i));
            }
            viewItem.setSparkFrames(loadedFrames, bitmapLoader.getBitmap(coverItem.corner.name), null, null, null,
                    null, null);

        }
    }

    /**
     * Loads a child's frames and corner image and adds it to the bounce layer at the given index.
     * The frame duration is cast to int, so 120.9 becomes 120.
     */
    private void addChildFrame(int index, BounceLayer parent, ChildFrameData item) {
        if (item == null) {
            return;
        }
        Bitmap[] iconFrames;
        int itemFrameCount = item.frameNames.size();
        iconFrames = new Bitmap[itemFrameCount];
        for (int i = 0; i < itemFrameCount; i++) {
            iconFrames[i] = bitmapLoader
                    .getBitmap((String) item.frameNames
                            .get(i));
        }
        Bitmap bottomFrame = bitmapLoader
                .getBitmap(item.corner.name);
        parent.addChild(index, item.loop, (int) item.frameDuration, item.offset,
                iconFrames, bottomFrame, item.reverse, item.interval, item.delay);
    }

    /**
     * Loads the single fixed child of a bounce layer the same way; null data leaves it unset.
     */
    private void setFrameChild(BounceLayer bounceSon, FrameItemData item) {
        if (item == null) {
            return;
        }

        Bitmap[] aniFrames;
        int frameCount = item.frameNames.size();
        aniFrames = new Bitmap[frameCount];
        for (int i = 0; i < frameCount; i++) {
            aniFrames[i] = bitmapLoader
                    .getBitmap((String) item.frameNames
                            .get(i));
        }
        Bitmap bottomFrame = bitmapLoader
                .getBitmap(item.corner.name);
        bounceSon.setFixedChild(item.loop, (int) item.frameDuration, item.offset,
                aniFrames, bottomFrame, item.reverse, item.interval, item.delay);
    }

    /**
     * Loads a layer's frame item the same way, with the frame duration truncated to int; null data
     * leaves the layer as it is.
     */
    private void setFrameItem(ActionLayer layer, FrameItemData coverItem) {
        if (coverItem != null) {
            Bitmap[] aniFrames;
            int frameCount = coverItem.frameNames.size();
            aniFrames = new Bitmap[frameCount];
            for (int i = 0; i < frameCount; i++) {
                aniFrames[i] = bitmapLoader
                        .getBitmap((String) coverItem.frameNames
                                .get(i));
            }
            Bitmap bottomFrame = bitmapLoader
                    .getBitmap(coverItem.corner.name);
            layer.setFrameItem(coverItem.loop, (int) coverItem.frameDuration, coverItem.offset,
                    aniFrames, bottomFrame, coverItem.reverse, coverItem.interval, coverItem.delay);

        }
    }

    /**
     * Loads the frames of every sequence item, keeps the data list and picks a first index. Frame
     * arrays are appended to sequenceFrames, which starts empty and is emptied by cleanUp, so its
     * indexes match sequenceItems when the load starts from an empty list.
     */
    private void loadSequenceFrames(CoverInfo coverData) {
        if (coverData.sequenceItems != null && coverData.sequenceItems.size() > 0) {
            // itemCount bounds the weight scan in pickSequenceIndex.
            itemCount = coverData.sequenceItems.size();

            for (SequenceData sequenceBitmapItem : (List<SequenceData>) coverData.sequenceItems) {
                List iconNameFrames = sequenceBitmapItem.frameNames;
                int iconNameFrameCount = iconNameFrames.size();
                Bitmap[] iconFrames = new Bitmap[iconNameFrameCount];
                for (int i = 0; i < iconNameFrameCount; i++) {
                    iconFrames[i] = bitmapLoader
                            .getBitmap((String) iconNameFrames
                                    .get(i));
                }
                sequenceFrames.add(iconFrames);
            }
            sequenceItems = coverData.sequenceItems;
            // An index is picked at once, so a drag before the first release already has a
            // particle type.
            pickSequenceIndex();
        }
    }

    /**
     * Sorts dust items by flag bits: bit value 2 sends an item to the two-flag lists and bit value
     * 1 to the one-flag lists, so flags 3 puts it in both. The item and shape-frame lists are new
     * on each call, while the two mask lists are appended to.
     */
    private void loadDustFrames(CoverInfo coverData) {
        if (coverData.dustItems != null && coverData.dustItems.size() > 0) {
            this.twoFlagItems = new ArrayList(0);
            this.oneFlagItems = new ArrayList(0);
            this.twoFlagFrames = new ArrayList(0);
            this.oneFlagFrames = new ArrayList(0);
            for (DustData dustItem : (List<DustData>) coverData.dustItems) {

                List iconNameFrames = dustItem.frameNames;
                int iconNameFrameCount = iconNameFrames.size();
                Bitmap[] iconFrames = new Bitmap[iconNameFrameCount];
                for (int i = 0; i < iconNameFrameCount; i++) {
                    iconFrames[i] = bitmapLoader
                            .getBitmap((String) iconNameFrames
                                    .get(i));
                }
                List dustFrames = dustItem.shape.frameNames;
                int dustFrameCount = dustFrames.size();
                Bitmap[] shapeFrames = new Bitmap[dustFrameCount];
                for (int i = 0; i < dustFrameCount; i++) {
                    shapeFrames[i] = bitmapLoader
                            .getBitmap((String) dustFrames
                                    .get(i));
                }

                // Each matching list gets the same arrays in the same step, so mask, frame and
                // item lists stay index-aligned for spawnTrail.
                if ((dustItem.flags & 2) == 2) {
                    twoFlagMasks.add(iconFrames);
                    twoFlagFrames.add(shapeFrames);
                    twoFlagItems.add(dustItem);
                }

                if ((dustItem.flags & 1) == 1) {
                    oneFlagMasks.add(iconFrames);
                    oneFlagFrames.add(shapeFrames);
                    oneFlagItems.add(dustItem);
                }
            }
        }
    }

    /**
     * Builds one sprite per sprite item. The start point is a fraction of the screen, so 0.5 on a
     * 720-pixel width starts at x 360. The last argument is the range width, max minus min.
     */
    private void loadSprites(CoverInfo coverinfo) {
        if (coverinfo.spriteItems != null && coverinfo.spriteItems.size() > 0) {
            for (SpriteData data : (List<SpriteData>) coverinfo.spriteItems) {
                int iconNameFrameCount = data.frameNames.size();
                Bitmap[] iconFrames = new Bitmap[iconNameFrameCount];
                for (int i = 0; i < iconNameFrameCount; i++) {
                    iconFrames[i] = bitmapLoader
                            .getBitmap((String) data.frameNames.get(i));
                }
                Bitmap iconTop = bitmapLoader.getBitmap(data.icon.name);

                RectF limit = new RectF(data.limit.left,
                        data.limit.top, data.limit.right, data.limit.bottom);

                Sprite sprite = new Sprite(iconFrames,
                        iconTop, (int) (data.start.x * screenWidth), (int) (data.start.y * screenHeight),
                        data.speed, data.icon.size, data.icon.size, limit, data.range.max
                        - data.range.min);

                // firstSprite keeps the first sprite built, whether or not its start flag is set.
                if (firstSprite == null) {
                    firstSprite = sprite;
                }

                // Only sprites with the start flag set go into sparkles, which is what gets drawn
                // and moved.
                if (data.start.enabled) {
                    sparkles.add(sprite);
                }

            }

        }
    }

    /**
     * Replaces sparkFrames when the cover has a spark item; otherwise the previous frames stay.
     */
    private void loadSparkFrames(CoverInfo coverData) {
        if (coverData.sparkItem != null) {
            Bitmap[] iconFrames = null;
            int iconNameFrameCount = coverData.sparkItem.frameNames
                    .size();
            iconFrames = new Bitmap[iconNameFrameCount];
            for (int i = 0; i < iconNameFrameCount; i++) {
                iconFrames[i] = bitmapLoader
                        .getBitmap((String) (coverData.sparkItem.frameNames)
                                .get(i));
            }
            sparkFrames = iconFrames;
        }
    }

    /**
     * Builds one ripple per ripple item, sized from its image. The image must load, because its
     * width and height are read directly.
     */
    private void loadRipples(CoverInfo coverData) {
        if (rippleItems != null && coverData.rippleItems != null
                && coverData.rippleItems.size() > 0) {
            for (RippleData touchData : (List<RippleData>) coverData.rippleItems) {
                Ripple ripple = new Ripple();
                ripple.touchable = touchData.touchable;
                ripple.bitmap = bitmapLoader
                        .getBitmap(touchData.image);
                ripple.width = ripple.bitmap.getWidth();
                ripple.height = ripple.bitmap.getHeight();

                ripple.startX = ripple.x = ScreenInfo.scaleX(touchData.position.x);
                ripple.startY = ripple.y = ScreenInfo.scaleY(touchData.position.y);
                fillRect(ripple.area, touchData.showRect);
                int topFrom = touchData.align.horizontal;
                int fromY = touchData.align.vertical;
                // Horizontal alignment 3 pins the ripple to the right edge of its area. With area
                // right 700 and width 100, x is 600; area.left becomes screen width minus width,
                // 620 on a 720-pixel screen.
                if (topFrom == 3) {
                    ripple.startX = ripple.x = ripple.area.right - ripple.width;
                    ripple.area.left = ScreenInfo.getWidth() - ripple.width;
                }
                // Vertical alignment 3 does the same against the area bottom and the screen
                // height.
                if (fromY == 3) {
                    ripple.startY = ripple.y = ripple.area.bottom - ripple.height;
                    ripple.area.top = ScreenInfo.getHeight() - ripple.height;
                }
                rippleItems.add(ripple);
            }

        }

    }

    /**
     * Turns a ratio rectangle into pixels with ScreenInfo's scale; if either argument is null, the
     * target is left as it was.
     */
    private void fillRect(Rect target, RectRatio sourceRect) {
        if (target != null && sourceRect != null) {
            target.left = ScreenInfo
                    .scaleX(sourceRect.left);
            target.right = ScreenInfo
                    .scaleX(sourceRect.right);
            target.top = ScreenInfo
                    .scaleY(sourceRect.top);
            target.bottom = ScreenInfo
                    .scaleY(sourceRect.bottom);
        }
    }

    /**
     * Turns ratios into pixels of a bitmap rather than of the screen: width 200 and left 0.25 give
     * left 50. The bitmap must be non-null whenever the ratios are.
     */
    private void fillRectScaled(Rect target, BitmapRectRatio sourceRect,
                                Bitmap bitmap) {
        if (target != null && sourceRect != null) {
            target.left = (int) (bitmap.getWidth() * sourceRect.left);
            target.right = (int) (bitmap.getWidth() * sourceRect.right);
            target.top = (int) (bitmap.getHeight() * sourceRect.top);
            target.bottom = (int) (bitmap.getHeight() * sourceRect.bottom);
        }
    }

    /**
     * Builds an action layer from action data: start and stop frames, top and corner images, an
     * optional clock part, running state from stateMap and a start position from alignment. It
     * stores the layer by id, then attaches the start set as 1, the stop set as 2, and the frame
     * item.
     */
    private void addActionView(ActionData actionItem) {
        if (actionItem != null) {
            Bitmap startBottomBitmap[] = null;
            int startLen = actionItem.startPart.frameNames.size();
            startBottomBitmap = new Bitmap[startLen];
            for (int i = 0; i < startLen; i++) {
                startBottomBitmap[i] = bitmapLoader
                        .getBitmap((String) (actionItem.startPart.frameNames)
                                .get(i));
            }
            Bitmap stopBottomBitmap[] = null;
            int stopLen = actionItem.stopPart.frameNames.size();
            stopBottomBitmap = new Bitmap[stopLen];
            for (int i = 0; i < stopLen; i++) {
                stopBottomBitmap[i] = bitmapLoader
                        .getBitmap((String) (actionItem.stopPart.frameNames)
                                .get(i));
            }
            // An empty stop frame list falls back to the start frames.
            if (stopBottomBitmap.length == 0) {
                stopBottomBitmap = startBottomBitmap;
            }
            Bitmap startTopPic = bitmapLoader
                    .getBitmap(actionItem.startPart.topImage);
            Bitmap stopTopPic = bitmapLoader
                    .getBitmap(actionItem.stopPart.topImage);
            Bitmap startTopCornerBitmap = bitmapLoader
                    .getBitmap(actionItem.startPart.corner.name);
            Bitmap stopTopCornerBitmap = bitmapLoader
                    .getBitmap(actionItem.stopPart.corner.name);
            Bitmap clockBitmap = null;
            Bitmap clockPartFrames[] = null;
            Bitmap stopBottomCornerBitmap = null;
            int clockX = 0;
            int clockY = 0;
            int selectCount = 0;
            String clockPath = null;
            int clockRight = 0;
            int clockBottom = 0;
            float picScale = 1f;
            if (actionItem.clockPart != null) {
                int len0 = actionItem.clockPart.frameNames.size();
                clockPartFrames = new Bitmap[len0];
                for (int i = 0; i < len0; i++) {
                    clockPartFrames[i] = bitmapLoader
                            .getBitmap((String) (actionItem.clockPart.frameNames)
                                    .get(i));
                }
                clockBitmap = bitmapLoader
                        .getBitmap(actionItem.clockPart.background);
                stopBottomCornerBitmap = bitmapLoader
                        .getBitmap(actionItem.clockPart.corner.name);
                selectCount = actionItem.clockPart.selectCount;
                clockPath = actionItem.clockPart.clockPath;
                picScale = actionItem.clockPart.scale;
                // On a rotated screen, left and right scale by width and top and bottom by height.
                // Otherwise the axes are swapped, so left scales by height and top by width.
                if (ScreenInfo.isRotated()) {
                    clockX = ScreenInfo
                            .scaleX(actionItem.clockPart.left);
                    clockY = ScreenInfo
                            .scaleY(actionItem.clockPart.top);
                    clockRight = ScreenInfo
                            .scaleX(actionItem.clockPart.right);
                    clockBottom = ScreenInfo
                            .scaleY(actionItem.clockPart.bottom);
                } else {

                    clockX = ScreenInfo
                            .scaleY(actionItem.clockPart.left);
                    clockY = ScreenInfo
                            .scaleX(actionItem.clockPart.top);
                    clockRight = ScreenInfo
                            .scaleY(actionItem.clockPart.right);
                    clockBottom = ScreenInfo
                            .scaleX(actionItem.clockPart.bottom);
                }
            }

            boolean running = false;
            String timeValue = null;
            // With no state map or no state for this id, the layer starts not running and with no
            // value.
            if (stateMap != null) {
                ItemState tempStatus = (ItemState) stateMap
                        .get(actionItem.id);
                if (tempStatus != null) {
                    running = tempStatus.isRunning();
                    timeValue = tempStatus.value;
                }
            }

            // 中间上段显示区域rect
            Rect topShowRect = new Rect();
            fillRect(topShowRect, actionItem.showRect);
            Rect bottomShowRect = new Rect();
            // The bottom rectangle is a fraction of the start top image, so that image must load
            // when the rectangle is set.
            fillRectScaled(bottomShowRect, actionItem.bottomRect,
                    startTopPic);
            int startTopFrom = actionItem.align.horizontal;
            int startTopFromY = actionItem.align.vertical;

            int bottomTopFromX = ScreenInfo
                    .scaleX(actionItem.position.x);
            int bottomTopFromY = ScreenInfo
                    .scaleY(actionItem.position.y);
            // The second position is used unless the screen is rotated, in which case the first
            // position replaces it.
            int topBottomFromX = ScreenInfo
                    .scaleY(actionItem.position.x2);
            int topBottomFromY = ScreenInfo
                    .scaleY(actionItem.position.y2);
            if (ScreenInfo.isRotated()) {
                topBottomFromY = bottomTopFromY;
                topBottomFromX = bottomTopFromX;
            }
            // 3：右/下对齐，4：移出屏幕左侧或垂直居中
            int fromX = startTopFrom == 3 && startTopPic != null ? ScreenInfo.getWidth() - startTopPic.getWidth()
                    : startTopFrom == 4 && startTopPic != null ? -startTopPic.getWidth() : topBottomFromX;
            // Vertical alignment 4 centers the image: center 640 and height 200 give 540.
            int fromY = startTopFromY == 3 && startTopPic != null ? ScreenInfo.getHeight() - startTopPic.getHeight()
                    : startTopFromY == 4 && startTopPic != null
                            ? (int) ScreenInfo.getCenterY() - (startTopPic.getHeight() >> 1) : topBottomFromY;

            ActionLayer view = new ActionLayer(context,
                    startBottomBitmap, stopBottomBitmap, startTopCornerBitmap,
                    stopTopCornerBitmap, startTopPic, stopTopPic,
                    actionItem.startPart.corner.x,
                    actionItem.startPart.corner.y, actionItem.stopPart.offset,
                    topShowRect, false,
                    actionItem.touchOffset.x, actionItem.touchOffset.y,
                    (int) actionItem.startPart.frameDuration, (int) actionItem.stopPart.frameDuration, fromX, fromY,
                    (int) actionItem.duration, actionItem.startPart.loop,
                    actionItem.stopPart.loop, actionItem.startPart.reverse,
                    actionItem.startPart.interval, actionItem.startPart.delay,
                    actionItem.stopPart.delay, clockBitmap, clockPartFrames,
                    stopBottomCornerBitmap, clockX, clockY,
                    running, timeValue, selectCount, clockPath, clockRight,
                    clockBottom, picScale, actionItem.effectSupported,
                    actionItem.bottomRect.visible, bottomShowRect, actionItem.extra);
            // The layer is stored before its frame sets are attached, and put replaces any layer
            // already under this id.
            actionItems.put(actionItem.id, view);
            setItemFrames(1, view, actionItem.startPart.frameData);
            setItemFrames(2, view, actionItem.stopPart.frameData);
            setFrameItem(view, actionItem.frameItem);
            // The flag is copied at build time; applyEnabled updates it later.
            view.controllerEnabled = enabled;

        }

    }

    /**
     * Adds a simple layer for each simple item that passes the same on and control-type filter as
     * the other optional items.
     */
    private void loadSimpleViews(CoverInfo coverData) {
        if (coverData.simpleItems != null && coverData.simpleItems.size() > 0) {
            int l = coverData.simpleItems.size();
            for (int i = 0; i < l; i++) {
                SimpleItemData smallItemData = (SimpleItemData) coverData.simpleItems
                        .valueAt(i);
                ItemState status = (ItemState) stateMap
                        .get(smallItemData.id);
                // 状态为开启，且需要控制器的项只在控制器有效时显示
                if ((status == null || status.isOn())
                        && (status == null || status.controlType != 1 || enabled)) {
                    addSimpleView(smallItemData);
                }
            }
        }

    }

    /**
     * 添加一个普通的View
     *
     * @param smallItemData
     */
    private void addSimpleView(SimpleItemData smallItemData) {
        if (smallItemData != null) {
            Bitmap startBottomBitmap[] = null;
            int startLen = smallItemData.startPart.frameNames.size();
            startBottomBitmap = new Bitmap[startLen];
            for (int i = 0; i < startLen; i++) {
                startBottomBitmap[i] = bitmapLoader
                        .getBitmap((String) (smallItemData.startPart.frameNames)
                                .get(i));
            }
            Bitmap stopBottomBitmap[] = null;
            int stopLen = smallItemData.stopPart.frameNames.size();
            stopBottomBitmap = new Bitmap[stopLen];
            for (int i = 0; i < stopLen; i++) {
                stopBottomBitmap[i] = bitmapLoader
                        .getBitmap((String) (smallItemData.stopPart.frameNames)
                                .get(i));
            }
            if (stopBottomBitmap.length == 0) {
                // 用to顶之
                stopBottomBitmap = startBottomBitmap;
            }
            Bitmap startTopBitmap = bitmapLoader
                    .getBitmap(smallItemData.startPart.topImage);
            Bitmap stopTopBitmap = bitmapLoader
                    .getBitmap(smallItemData.stopPart.topImage);
            Bitmap startTopCornerBitmap = bitmapLoader
                    .getBitmap(smallItemData.startPart.corner.name);
            Bitmap stopTopCornerBitmap = bitmapLoader
                    .getBitmap(smallItemData.stopPart.corner.name);

            boolean running = false;
            String timeValue = null;
            if (stateMap != null) {
                ItemState tempStatus = (ItemState) stateMap
                        .get(smallItemData.id);
                if (tempStatus != null) {
                    running = tempStatus.isRunning();
                    timeValue = tempStatus.value;
                }
            }

            // 中间上段显示区域rect
            Rect topShowRect = new Rect();
            fillRect(topShowRect, smallItemData.showRect);

            int startTopFrom = smallItemData.align.horizontal;
            int startTopFromY = smallItemData.align.vertical;

            int bottomTopFromX = ScreenInfo
                    .scaleX(smallItemData.position.x);
            int bottomTopFromY = ScreenInfo
                    .scaleY(smallItemData.position.y);
            // Horizontal alignment works as for action layers: 3 aligns right and 4 starts off the
            // left edge.
            int fromX = startTopFrom == 3 && startTopBitmap != null
                    ? ScreenInfo.getWidth() - startTopBitmap.getWidth()
                    : startTopFrom == 4 && startTopBitmap != null ? -startTopBitmap.getWidth() : bottomTopFromX;
            // Vertical alignment 3 leaves half the image below the screen: screen height 1280 and
            // image height 200 give 1180. This method has no centering case.
            int fromY = startTopFromY == 3 && startTopBitmap != null
                    ? ScreenInfo.getHeight() - (startTopBitmap.getHeight() >> 1) : bottomTopFromY;
            // The clock arguments are null or zero and the scale is 1.0, since simple layers are
            // built without a clock.
            SimpleLayer simpleView = new SimpleLayer(context, startBottomBitmap,
                    stopBottomBitmap, startTopCornerBitmap, stopTopCornerBitmap,
                    startTopBitmap, stopTopBitmap,
                    smallItemData.startPart.corner.x,
                    smallItemData.startPart.corner.y, smallItemData.stopPart.offset,
                    topShowRect, false,
                    smallItemData.touchOffset.x, smallItemData.touchOffset.y,
                    (int) smallItemData.startPart.frameDuration, (int) smallItemData.stopPart.frameDuration, fromX,
                    fromY,
                    (int) smallItemData.duration, smallItemData.startPart.loop,
                    smallItemData.stopPart.loop, smallItemData.startPart.reverse,
                    smallItemData.startPart.interval, smallItemData.startPart.delay,
                    smallItemData.stopPart.delay, null, null, null, 0, 0, running,
                    timeValue, 0, null, 0, 0, 1.0F, smallItemData.effectSupported);
            // Simple layers are kept in simpleLayers. draw, startEffect, stopEffect and
            // playClockEffect use only the first of them.
            simpleLayers.put(smallItemData.id, simpleView);
            setItemFrames(1, simpleView, smallItemData.startPart.frameData);
            setItemFrames(2, simpleView, smallItemData.stopPart.frameData);
            setFrameItem(simpleView, smallItemData.frameItem);
        }
    }

    /**
     * Outside an effect, the map is cleared and refilled with items whose scene matches and that
     * pass the state filter. During an effect, the map is kept and only effect-capable items
     * missing from it are added. Their ids are noted in removedIds so stopEffect can take them out
     * again.
     */
    private void loadActionViews(CoverInfo coverData) {
        if (!effectRunning) actionItems.clear();
        if (coverData.actionItems != null && coverData.actionItems.size() > 0) {
            int l = coverData.actionItems.size();
            for (int i = 0; i < l; i++) {
                ActionData actionItem = (ActionData) coverData.actionItems
                        .valueAt(i);
                ItemState status = (ItemState) stateMap
                        .get(actionItem.id);
                // The scene check runs before the state check, so an item for another scene is
                // skipped whatever its state.
                if (!isSceneMatched(actionItem.scene)) {
                    continue;
                }
                if (effectRunning) {
                    if (actionItem.effectSupported && actionItems.get(actionItem.id) == null) {
                        addActionView(actionItem);
                        removedIds.add(actionItem.id);
                    }
                } else if ((status == null || status.isOn())
                        && (status == null || status.controlType != 1 || enabled)) {
                    addActionView(actionItem);
                }
            }
        }
    }

    /**
     * Builds the main layer from the first mainLayerItems entry whose scene matches, or from the
     * last entry when none does. mainLayerItems must not be null, and an empty map leaves mainView
     * unchanged.
     */
    public void createMainLayer(CoverInfo coverData) {
        // 找到适合现在场景的数据
        int len = coverData.mainLayerItems.size();
        MainLayerData data = null;
        for (int i = 0; i < len; i++) {
            int key = coverData.mainLayerItems.keyAt(i);
            data = (MainLayerData) coverData.mainLayerItems.get(key);
            if (isSceneMatched(data.scene)) {
                break;
            }
        }
        if (data == null)
            return;
        int len1 = data.startPart.frameNames.size();
        Bitmap[] topBgBitmap = new Bitmap[len1];
        for (int i = 0; i < len1; i++) {
            topBgBitmap[i] = bitmapLoader.getBitmap((String) data.startPart.frameNames
                    .get(i));
        }
        // A stop part without a corner is the start part, as updateMainLayerMaps makes it.
        if (data.stopPart.corner == null) {
            data.stopPart = data.startPart;
        }
        int len2 = data.stopPart.frameNames.size();
        Bitmap[] bottomBgBitmap = new Bitmap[len2];
        for (int i = 0; i < len2; i++) {
            bottomBgBitmap[i] = bitmapLoader
                    .getBitmap((String) data.stopPart.frameNames.get(i));
        }
        if (bottomBgBitmap.length == 0) {
            bottomBgBitmap = topBgBitmap;
        }
        Bitmap topBottomHolePic = bitmapLoader
                .getBitmap(data.startPart.topImage);
        Bitmap bottomTopHolePic = bitmapLoader
                .getBitmap(data.stopPart.topImage);

        Bitmap topInsideFrame = bitmapLoader.getBitmap(data.startPart.corner.name);
        Bitmap bottomInsideFrame = bitmapLoader
                .getBitmap(data.stopPart.corner.name);

        // 中间上段显示区域rect
        Rect topShowRect = new Rect();
        fillRect(topShowRect, data.showRect);

        Bitmap clockBackground = null;
        Bitmap[] clockFrames = null;
        Bitmap centerFrame = null;
        int clockX = 0;
        int clockY = 0;
        int selectCount = 0;
        String clockPath = null;
        int clockRight = 0;
        int clockBottom = 0;
        float scale = 1f;
        if (data.clockPart != null) {
            int len3 = data.clockPart.frameNames.size();
            clockFrames = new Bitmap[len3];
            for (int i = 0; i < len3; i++) {
                clockFrames[i] = bitmapLoader
                        .getBitmap((String) data.clockPart.frameNames
                                .get(i));
            }
            clockBackground = bitmapLoader.getBitmap(data.clockPart.background);
            centerFrame = bitmapLoader
                    .getBitmap(data.clockPart.corner.name);
            selectCount = data.clockPart.selectCount;

            clockPath = data.clockPart.clockPath;
            scale = data.clockPart.scale;
            // Same axis choice as in addActionView: a rotated screen scales the clock box
            // directly, and otherwise the axes are swapped.
            if (ScreenInfo.isRotated()) {
                clockX = ScreenInfo
                        .scaleX(data.clockPart.left);
                clockY = ScreenInfo
                        .scaleY(data.clockPart.top);
                clockRight = ScreenInfo
                        .scaleX(data.clockPart.right);
                clockBottom = ScreenInfo
                        .scaleY(data.clockPart.bottom);
            } else {

                clockX = ScreenInfo
                        .scaleY(data.clockPart.left);
                clockY = ScreenInfo
                        .scaleX(data.clockPart.top);
                clockRight = ScreenInfo
                        .scaleY(data.clockPart.right);
                clockBottom = ScreenInfo
                        .scaleX(data.clockPart.bottom);
            }
        }

        boolean pausePlay = false;
        String path = null;
        // The state stored under this layer's id gives its running flag and its value.
        if (stateMap != null) {
            ItemState tempStatus = (ItemState) stateMap
                    .get(data.id);
            if (tempStatus != null) {
                pausePlay = tempStatus.isRunning();
                path = tempStatus.value;
            }
        }

        int bgFrom = data.align.horizontal;
        int bgFromY = data.align.vertical;

        int topBottomFromX = ScreenInfo
                .scaleX(data.position.x);
        int topBottomFromY = ScreenInfo
                .scaleY(data.position.y);
        // Only alignment 3 is handled here, using the start top image: screen width 720 and image
        // width 300 give 420.
        int fromX = bgFrom == 3 && topBottomHolePic != null
                ? ScreenInfo.getWidth() - topBottomHolePic.getWidth() : topBottomFromX;
        int fromY = bgFromY == 3 && topBottomHolePic != null
                ? ScreenInfo.getHeight() - topBottomHolePic.getHeight() : topBottomFromY;
        mainView = new MainLayer(context, topBgBitmap, bottomBgBitmap, topInsideFrame,
                bottomInsideFrame, topBottomHolePic, bottomTopHolePic,
                data.startPart.corner.x,
                data.startPart.corner.y, data.stopPart.offset, topShowRect,
                false, data.touchOffset.x, data.touchOffset.y, (int) data.startPart.frameDuration,
                (int) data.stopPart.frameDuration, fromX, fromY,
                (int) data.duration, data.startPart.loop, data.stopPart.loop,
                data.startPart.reverse, data.startPart.interval, data.startPart.delay, data.stopPart.delay,
                clockBackground, clockFrames, centerFrame,
                clockX, clockY, pausePlay, path, selectCount, clockPath, clockRight,
                clockBottom, scale, touchHelper);
        // Frame sets are attached after construction: 1 is the start set and 2 the stop set.
        setItemFrames(1, mainView, data.startPart.frameData);
        setItemFrames(2, mainView, data.stopPart.frameData);
        setFrameItem(mainView, data.frameItem);
    }

    /**
     * Same construction as createMainLayer, from secondLayerItems into secondaryView, with the
     * same precondition that the map is not null.
     */
    public void createSecondLayer(CoverInfo coverData) {
        // 找到适合现在场景的数据
        int len = coverData.secondLayerItems.size();
        SecondLayerData data = null;
        for (int i = 0; i < len; i++) {
            int key = coverData.secondLayerItems.keyAt(i);
            data = (SecondLayerData) coverData.secondLayerItems.get(key);
            if (isSceneMatched(data.scene)) {
                break;
            }
        }
        if (data == null)
            return;
        int len1 = data.startPart.frameNames.size();
        Bitmap[] topBgBitmap = new Bitmap[len1];
        for (int i = 0; i < len1; i++) {
            topBgBitmap[i] = bitmapLoader.getBitmap((String) data.startPart.frameNames
                    .get(i));
        }
        // A stop part without a corner is the start part, as updateSecondLayerMaps makes it.
        if (data.stopPart.corner == null) {
            data.stopPart = data.startPart;
        }
        int len2 = data.stopPart.frameNames.size();
        Bitmap[] bottomBgBitmap = new Bitmap[len2];
        for (int i = 0; i < len2; i++) {
            bottomBgBitmap[i] = bitmapLoader
                    .getBitmap((String) data.stopPart.frameNames.get(i));
        }
        if (bottomBgBitmap.length == 0) {
            bottomBgBitmap = topBgBitmap;
        }
        Bitmap topBottomHolePic = bitmapLoader
                .getBitmap(data.startPart.topImage);
        Bitmap bottomTopHolePic = bitmapLoader
                .getBitmap(data.stopPart.topImage);

        Bitmap topInsideFrame = bitmapLoader.getBitmap(data.startPart.corner.name);
        Bitmap bottomInsideFrame = bitmapLoader
                .getBitmap(data.stopPart.corner.name);

        // 中间上段显示区域rect
        Rect topShowRect = new Rect();
        fillRect(topShowRect, data.showRect);

        Bitmap clockBackground = null;
        Bitmap[] clockFrames = null;
        Bitmap centerFrame = null;
        int clockX = 0;
        int clockY = 0;
        int selectCount = 0;
        String clockPath = null;
        int clockRight = 0;
        int clockBottom = 0;
        float scale = 1f;
        if (data.clockPart != null) {
            int len3 = data.clockPart.frameNames.size();
            clockFrames = new Bitmap[len3];
            for (int i = 0; i < len3; i++) {
                clockFrames[i] = bitmapLoader
                        .getBitmap((String) data.clockPart.frameNames
                                .get(i));
            }
            clockBackground = bitmapLoader.getBitmap(data.clockPart.background);
            centerFrame = bitmapLoader
                    .getBitmap(data.clockPart.corner.name);
            selectCount = data.clockPart.selectCount;

            clockPath = data.clockPart.clockPath;
            scale = data.clockPart.scale;
            if (ScreenInfo.isRotated()) {
                clockX = ScreenInfo
                        .scaleX(data.clockPart.left);
                clockY = ScreenInfo
                        .scaleY(data.clockPart.top);
                clockRight = ScreenInfo
                        .scaleX(data.clockPart.right);
                clockBottom = ScreenInfo
                        .scaleY(data.clockPart.bottom);
            } else {

                clockX = ScreenInfo
                        .scaleY(data.clockPart.left);
                clockY = ScreenInfo
                        .scaleX(data.clockPart.top);
                clockRight = ScreenInfo
                        .scaleY(data.clockPart.right);
                clockBottom = ScreenInfo
                        .scaleX(data.clockPart.bottom);
            }
        }

        boolean pausePlay = false;
        String path = null;
        if (stateMap != null) {
            ItemState tempStatus = (ItemState) stateMap
                    .get(data.id);
            if (tempStatus != null) {
                pausePlay = tempStatus.isRunning();
                path = tempStatus.value;
            }
        }

        int bgFrom = data.align.horizontal;
        int bgFromY = data.align.vertical;

        int topBottomFromX = ScreenInfo
                .scaleX(data.position.x);
        int topBottomFromY = ScreenInfo
                .scaleY(data.position.y);
        int fromX = bgFrom == 3 && topBottomHolePic != null
                ? ScreenInfo.getWidth() - topBottomHolePic.getWidth() : topBottomFromX;
        int fromY = bgFromY == 3 && topBottomHolePic != null
                ? ScreenInfo.getHeight() - topBottomHolePic.getHeight() : topBottomFromY;
        secondaryView = new SecondLayer(context, topBgBitmap, bottomBgBitmap, topInsideFrame,
                bottomInsideFrame, topBottomHolePic, bottomTopHolePic,
                data.startPart.corner.x,
                data.startPart.corner.y, data.stopPart.offset, topShowRect,
                false, data.touchOffset.x, data.touchOffset.y, (int) data.startPart.frameDuration,
                (int) data.stopPart.frameDuration, fromX, fromY,
                (int) data.duration, data.startPart.loop,
                data.stopPart.loop, data.startPart.reverse, data.startPart.interval,
                data.startPart.delay, data.stopPart.delay, clockBackground, clockFrames,
                centerFrame, clockX, clockY,
                pausePlay, path, selectCount, clockPath, clockRight, clockBottom, scale, touchHelper);
        setItemFrames(1, secondaryView, data.startPart.frameData);
        setItemFrames(2, secondaryView, data.stopPart.frameData);
        setFrameItem(secondaryView, data.frameItem);
    }

    /**
     * Loads a frame set and its corner image and passes them to the layer under the given id; the
     * callers here use 1 for start and 2 for stop. Null data adds nothing.
     */
    private void setItemFrames(int id,
                               ActionLayer viewItem, FrameData imageItem) {

        if (imageItem != null) {
            Bitmap[] aniFrames;
            int frameCount = imageItem.frameNames.size();
            aniFrames = new Bitmap[frameCount];
            for (int i = 0; i < frameCount; i++) {
                aniFrames[i] = bitmapLoader
                        .getBitmap((String) imageItem.frameNames.get(i));
            }
            Bitmap bottomFrame = bitmapLoader.getBitmap(imageItem.corner.name);
            viewItem.setItemFrames(id, imageItem.loop, (int) imageItem.frameDuration,
                    imageItem.offset, aniFrames,
                    bottomFrame, imageItem.reverse, imageItem.interval, imageItem.delay);
        }
    }

    /**
     * Paints in a fixed order: the main layer first. With items visible it then paints a black
     * backdrop, the tiles and, with the controller on, the optional items. It ends with the second
     * layer and then the first simple layer.
     */
    public void draw(Camera camera, Matrix m, Canvas _screen, Paint _paint) {
        if (!hidden) {
            if (mainView != null) {

                mainView.draw(camera, m, _screen, _paint);

            }
            if (itemsVisible) {
                // 显示图标时，在玻璃后面衬一个黑色的背景
                _screen.save();
                // The rectangle covers ScreenInfo's full size, so with items visible it hides the
                // main layer drawn just before it.
                _paint.setColor(0xff000000);
                _screen.drawRect(0, 0, ScreenInfo.fullWidth, ScreenInfo.fullHeight, _paint);
                _screen.restore();
                if (itemViews != null) {
                    for (ItemView itemView : (ArrayList<ItemView>) itemViews) {
                        itemView.onDraw(_screen, _paint);
                    }
                }
                // the optional items, while the controller is on
                if (enabled) {
                    drawItems(camera, m, _screen, _paint);
                }
            }
            if (secondaryView != null) {
                secondaryView.draw(camera, m, _screen, _paint);
            }
            // Only the simple layer at index 0, the lowest id, is drawn.
            if (itemsVisible && enabled && simpleLayers.size() > 0) {
                ((SimpleLayer) simpleLayers.valueAt(0)).draw(camera, m, _screen, _paint);
            }
        }
    }

    /**
     * 手势控制图标的点击与上下滚屏
     */
    public boolean onTouch(MotionEvent _event) {
        // While an effect runs, no view receives the event and the answer is false.
        boolean consume = false;
        if (effectRunning) {
            return consume;
        }
        int n = _event.getAction() & MotionEvent.ACTION_MASK;

        float x = _event.getX();
        float y = _event.getY();
        // The main layer gets touches only while items are hidden; the second layer gets every
        // touch.
        if (!itemsVisible && mainView != null) {
            consume |= mainView.onTouch(_event);
        }
        if (secondaryView != null) {
            consume |= secondaryView.onTouch(_event);
        }

        // Clocks, effect views, the gesture logic and the layers run only when items are visible
        // and neither main layer took the event, and every path in this branch returns.
        if (!consume && itemsVisible) {
            if (!consume) {
                // Every clock and effect view sees the event. Their answers are ORed, so one
                // consuming does not stop the rest.
                int count = animatedViews.size();
                for (int i = 0; i < count; i++) {
                    consume |= ((ClockView) animatedViews.valueAt(i)).onTouch(_event);
                }
                count = effectViews.size();
                for (int i = 0; i < count; i++) {
                    consume |= ((EffectView) effectViews.valueAt(i)).onTouch(_event);
                }

                switch (n) {
                    case MotionEvent.ACTION_DOWN:
                        touchState = 1;
                        // The down point is recorded only when touchDown is clear; ACTION_MOVE
                        // clears it, so a later down records a fresh point.
                        if (!touchDown) {
                            touchDownPoint.x = x;
                            touchDownPoint.y = y;
                            touchDown = true;
                            moved = false;
                        }
                        lastTouchTime = System.currentTimeMillis();
                        break;
                    case MotionEvent.ACTION_UP:
                        touchDown = false;
                        // A release that never passed the move threshold spawns tap droplets at
                        // the release point.
                        if (touchState != 3 && !moved) {
                            spawnDroplets(x, y, -5);
                        }
                        touchState = 0;
                        updateEffectHelper();
                        // 切换粉尘类型
                        pickSequenceIndex();
                        // 没移动过才能点击
                        if (Math.abs(x - touchDownPoint.x) < 5f && Math.abs(y - touchDownPoint.y) < 5f
                                && itemsVisible && itemViews != null) {
                            // Each item view receives a copy of this release as ACTION_DOWN;
                            // the action and bounce layers below still see the release itself,
                            // whatever the item views answer (they answer true to every event).
                            MotionEvent down = MotionEvent.obtain(_event);
                            down.setAction(MotionEvent.ACTION_DOWN);
                            for (ItemView itemView : (ArrayList<ItemView>) itemViews) {
                                itemView.onTouchEvent(down);
                            }
                            down.recycle();
                        }
                        break;
                    case MotionEvent.ACTION_MOVE: {
                        float dx = x - touchDownPoint.x;
                        float dy = y - touchDownPoint.y;
                        // The move threshold is twice the platform touch slop: with a slop of 8
                        // px, the finger must be more than 16 px from the down point.
                        if (Math.sqrt(dx * dx + dy * dy) > ViewConfiguration.get(context).getScaledTouchSlop() * 2) {
                            touchState = 2;
                            // The speed argument is -5 or -6, picked at random.
                            spawnSprite(x, y, -(random.nextInt(2) + 5));
                            updateEffectHelper();
                            moved = true;
                        }
                        // touchDown is cleared on every move event, whether or not the threshold
                        // was passed.
                        touchDown = false;
                        break;
                    }
                    case MotionEvent.ACTION_CANCEL:
                        touchDown = false;
                        if (touchState != 3 && !moved) {
                            spawnDroplets(x, y, -5);
                        }

                        touchState = 0;
                        // 切换粉尘类型
                        pickSequenceIndex();
                        break;
                    default:
                        break;
                }

                // Action layers are asked from the highest id down, and the first one that
                // consumes ends the method, so bounce layers then do not see the event. If a clock
                // or effect view already consumed, the highest-id layer still receives the event
                // before the method returns.
                for (int i = actionItems.size() - 1; i >= 0; i--) {
                    consume = ((ActionLayer) actionItems.valueAt(i))
                            .onTouch(_event) | consume;
                    if (consume) {
                        return consume;

                    }

                }
                // Every bounce layer sees the event and their answers are ORed.
                count = bounceLayers.size();
                for (int i = 0; i < count; i++) {
                    consume = ((BounceLayer) bounceLayers.valueAt(i))
                            .onTouchEvent(_event) | consume;
                }

                // itemsVisible is true on this path, so the answer is true.
                return itemsVisible ? true : consume;
            }
            updateEffectHelper();
            touchState = 0;
        }

        return consume;
    }

    /**
     * Picks an index by weight: it draws 0 to 99 and walks the running sum of weights until the
     * sum exceeds the draw. With weights 30, 50 and 20 and a draw of 45, the sums are 30 and then
     * 80, so index 1 is picked. If the weights add up to no more than the draw, or there are no
     * items, the previous index stays.
     */
    private void pickSequenceIndex() {
        int j = random.nextInt(100);
        int k = 0;
        for (int i = 0; i < itemCount; i++) {
            k += ((SequenceData) sequenceItems.get(i)).weight;
            if (k > j) {
                currentIndex = i;
                break;
            }
        }
    }

    /**
     * Adds one sequence particle at the touch point with the current sequence item's motion,
     * scale, alpha and rotation settings. It adds nothing when the controller is off, when there
     * are no sequence frames, when more than 20 particles are live, or when the point is within 2
     * px of the last spawn on both axes.
     */
    private void spawnSprite(float _x, float _y,
                             int _speedX) {
        if (!enabled) {
            return;
        }
        if (sequenceFrames == null || sequenceFrames.size() <= 0) {
            return;
        }
        if (activeParticles.size() > 20) {
            return;
        }
        // A spawn is skipped when both axes are within 2 px of the last spawn point.
        if (Math.abs(lastSpawnPoint[0] - _x) < 2
                && Math.abs(lastSpawnPoint[1] - _y) < 2) {
            return;
        }
        lastSpawnPoint[0] = _x;
        lastSpawnPoint[1] = _y;
        // The same currentIndex reads settings from sequenceItems and frames from sequenceFrames,
        // so both lists must line up index by index.
        SequenceData item = (SequenceData) sequenceItems
                .get(currentIndex);

        SequenceParticle particle = new SequenceParticle(
                (Bitmap[]) sequenceFrames.get(currentIndex),
                screenWidth, screenHeight, (int) _x, (int) _y, _speedX,
                2000, item.speedX, item.speedY, item.accelX,
                item.accelY, item.scaleFrom, item.scaleTo, item.alphaFrom,
                item.alphaTo, item.rotation, item.frameInterval);

        if (particle != null) {

            // Added under touchLock, the lock draw and moving hold while walking this list.
            synchronized (touchLock) {
                activeParticles.add(particle);
            }
        }
    }

    /**
     * Adds four to six droplets at the point, all sharing one spark image picked at random. It
     * adds nothing when the controller is off or there are no spark frames.
     */
    private void spawnDroplets(float _x, float _y,
                               int _speedX) {
        if (!enabled) {
            return;
        }
        if (sparkFrames == null) {
            return;
        }

        int len = random.nextInt(3) + 4;

        // The droplets are built outside the lock and added in one call, so dropLock is held only
        // for the addAll.
        List generatedDrops = new ArrayList();
        Bitmap sparkFrame = sparkFrames[random.nextInt(sparkFrames.length)];
        for (int i = 0; i < len; i++) {
            generatedDrops.add(new Droplet(
                    screenWidth, screenHeight, _x, _y, sparkFrame));
        }

        synchronized (dropLock) {
            droplets.addAll(generatedDrops);
        }
    }

    /**
     * Forwards to every tile; layers and particles are not touched.
     */
    public void resetAnimation() {
        if (itemViews != null) {
            for (ItemView v : (ArrayList<ItemView>) itemViews) {
                v.resetAnimation();
            }
        }
    }

    /**
     * Advances one frame. It moves the main layer while items are hidden and the tiles otherwise,
     * then the second layer and the optional items. An exception is logged and the remaining
     * updates of that frame are skipped.
     */
    @Override
    public void moving() {
        try {
            if (!itemsVisible) {
                if (mainView != null) {
                    mainView.moving();
                }

            } else if (itemViews != null) {
                for (ItemView v : (ArrayList<ItemView>) itemViews) {
                    v.moving();
                }
            }
            if (secondaryView != null) {
                secondaryView.moving();
            }
            moveItems();

        } catch (Exception ex) {
            LogUtil.error("ViewControl", ex);
        }
    }

    /**
     * Every optional item built: action and bounce layers, effect items and clocks, then what
     * moves over them.
     */
    private void drawItems(Camera camera, Matrix m, Canvas screen, Paint paint) {
        for (int i = 0; i < actionItems.size(); i++) {
            ((ActionLayer) actionItems.valueAt(i)).draw(camera, m, screen, paint);
        }
        for (int i = 0; i < bounceLayers.size(); i++) {
            ((BounceLayer) bounceLayers.valueAt(i)).draw(camera, m, screen, paint);
        }
        for (int i = 0; i < effectViews.size(); i++) {
            ((EffectView) effectViews.valueAt(i)).draw(screen, paint);
        }
        for (int i = 0; i < animatedViews.size(); i++) {
            ((ClockView) animatedViews.valueAt(i)).draw(screen, paint);
        }
        // Ripples and sparkles lock on their own lists; the particle lists use the same static
        // locks as the methods that add to them.
        drawSprites(rippleItems, rippleItems, screen, paint);
        drawSprites(sparkles, sparkles, screen, paint);
        drawSprites(particles, effectLock, screen, paint);
        drawSprites(activeParticles, touchLock, screen, paint);
        drawSprites(droplets, dropLock, screen, paint);
    }

    /**
     * Draws every element as a Sprite while holding the lock, so an add from a spawn method waits
     * until drawing ends.
     */
    private static void drawSprites(List sprites, Object lock, Canvas screen, Paint paint) {
        synchronized (lock) {
            for (Object sprite : sprites) {
                ((Sprite) sprite).draw(screen, paint);
            }
        }
    }

    /** Moves every optional item on a step, and drops the particles whose time is over. */
    private void moveItems() {
        for (int i = 0; i < actionItems.size(); i++) {
            ((ActionLayer) actionItems.valueAt(i)).moving();
        }
        for (int i = 0; i < simpleLayers.size(); i++) {
            ((SimpleLayer) simpleLayers.valueAt(i)).moving();
        }
        for (int i = 0; i < bounceLayers.size(); i++) {
            ((BounceLayer) bounceLayers.valueAt(i)).update();
        }
        for (int i = 0; i < effectViews.size(); i++) {
            ((EffectView) effectViews.valueAt(i)).update();
        }
        for (int i = 0; i < animatedViews.size(); i++) {
            ((ClockView) animatedViews.valueAt(i)).update();
        }
        moveSprites(rippleItems, rippleItems);
        moveSprites(sparkles, sparkles);
        moveSprites(particles, effectLock);
        moveSprites(activeParticles, touchLock);
        moveSprites(droplets, dropLock);
    }

    /**
     * Updates each sprite and removes it through the iterator once it is no longer alive, so
     * removal does not break the walk.
     */
    private static void moveSprites(List sprites, Object lock) {
        synchronized (lock) {
            for (Iterator it = sprites.iterator(); it.hasNext();) {
                Sprite sprite = (Sprite) it.next();
                sprite.update();
                if (!sprite.alive) {
                    it.remove();
                }
            }
        }
    }

    public void setCallback(CoverCallback callBack) {
    }

    /**
     * Ignored during an effect or with the controller off. A scroll over 150 px more than 6 s
     * after the last clock effect starts a new one, and any other scroll leaves a dust trail. For
     * example, 200 px after 7 s plays the effect, and another 200 px within 6 s adds a trail of
     * five particles.
     */
    public void onScrolled(float _pixel, CoverInfo _coverInfo) {
        if (effectRunning) {
            return;
        }
        if (!enabled) {
            return;
        }

        if (System.currentTimeMillis() - lastEffectTime > 6000L && _pixel > 150.0F) {
            playClockEffect(_coverInfo);
            lastEffectTime = System.currentTimeMillis();
        } else {
            spawnTrail(_pixel);
        }
    }

    /**
     * Picks a random one-flag dust item on every call, then adds one particle per 40 px scrolled:
     * 130 px gives 3 and less than 40 px gives none. The count is checked before the batch is
     * added, so at 25 particles another batch still goes in.
     */
    public void spawnTrail(float _pixel) {
        // 随机选择一种单飞尾迹
        if (oneFlagItems != null && oneFlagItems.size() > 0 && oneFlagMasks != null && oneFlagMasks.size() > 0) {
            int index = random.nextInt(oneFlagItems.size());

            currentFrames = ((Bitmap[]) oneFlagMasks.get(index));
            currentMaskFrames = ((Bitmap[]) oneFlagFrames.get(index));
            currentItem = (DustData) oneFlagItems.get(index);
        }

        if (particles.size() > 25) {
            return;
        }

        // Without one-flag items the previous pick is reused; if no pick was ever made, nothing is
        // added.
        if (currentItem == null) {
            return;
        }
        if (currentFrames == null) {
            return;
        }
        List tempParticles = new ArrayList();
        int amountDump = (int) (_pixel / 40.0F);
        for (int i = 0; i < amountDump; i++) {
            tempParticles.add(new DustParticle(currentFrames,
                    currentItem.frameInterval, screenWidth, screenHeight,
                    currentItem.minSpeedX, currentItem.maxSpeedX,
                    currentItem.minSpeedY, currentItem.maxSpeedY,
                    currentItem.minScale, currentItem.maxScale,
                    currentItem.minAlpha, currentItem.maxAlpha,
                    currentItem.minLife,
                    currentItem.maxLife,
                    currentItem.gravity, currentItem.flags,
                    currentItem.minRotate,
                    currentItem.maxRotate,
                    currentItem.minSize,
                    currentItem.maxSize,
                    currentItem.fade,
                    currentMaskFrames));
        }

        // Added under effectLock, the lock draw and moving hold for this list.
        synchronized (effectLock) {
            particles.addAll(tempParticles);
        }
    }

    @Override
    public void cleanUp() {
        started = false;
        releaseViews();
        if (activeParticles != null) {
            activeParticles.clear();
        }
        if (queuedItems != null) {

            queuedItems.clear();
        }
        if (particles != null) {

            particles.clear();
        }
        if (pendingSprites != null) {
            pendingSprites.clear();
        }

        if (droplets != null) {
            droplets.clear();

        }
        if (trailItems != null) {
            trailItems.clear();
        }

        if (bitmapLoader != null) {
            bitmapLoader.clearCache();

        }

        // Clearing the sequence frames and dust masks lets the next loadSequenceFrames and
        // loadDustFrames start from empty lists, so indexes line up with the data lists again.
        if (sequenceFrames != null) {

            sequenceFrames.clear();
        }

        if (oneFlagMasks != null) {

            oneFlagMasks.clear();
        }

        if (twoFlagMasks != null) {

            twoFlagMasks.clear();
        }
        // Bounce layers are cleaned up, while the other layers only lose their ready flag;
        // reloadViews later rebuilds clocks whose images were recycled.
        if (bounceLayers != null) {
            int len = bounceLayers.size();

            for (int i = 0; i < len; i++) {
                ((BounceLayer) bounceLayers.valueAt(i))
                        .cleanUp();
            }
        }
        if (actionItems != null) {
            int len = actionItems.size();

            for (int i = 0; i < len; i++) {
                ((ActionLayer) actionItems.valueAt(i)).ready = false;
            }
        }
        if (mainView != null) {
            mainView.ready = false;
        }

        if (animatedViews != null) {
            int len = animatedViews.size();
            for (int i = 0; i < len; i++) {
                ((ClockView) animatedViews.valueAt(i)).ready = false;
            }

        }

        if (simpleLayers != null) {
            int len = simpleLayers.size();
            for (int i = 0; i < len; i++) {
                ((SimpleLayer) simpleLayers.valueAt(i)).ready = false;
            }
        }

        if (shakeItems != null) {
            int len = shakeItems.size();

            for (int i = 0; i < len; i++) {
                ((ShakeItem) shakeItems.get(i)).active = false;
            }

        }

        if (rippleItems != null) {
            int len = rippleItems.size();

            for (int i = 0; i < len; i++) {
                ((Ripple) rippleItems.get(i)).active = false;
            }

        }
        if (secondaryView != null) {
            secondaryView.ready = false;
        }
        if (itemViews != null) {
            for (ItemView v : (ArrayList<ItemView>) itemViews) {
                v.cleanUp();
            }

        }
        releaseSettings();
    }

    /**
     * Clears the settings manager's views and data and releases it; a failure is only logged, so
     * cleanUp still finishes.
     */
    private void releaseSettings() {
        try {
            SettingManager s = SettingManager.getInstance();
            s.clearViews();
            s.clearData();
            s.release();
        } catch (Exception e) {
            LogUtil.error("ViewControl", e);
        }
    }

    /**
     * Final teardown. It runs cleanUp, then cleans up and drops the action, simple, bounce, ripple
     * and shake collections, the clock map and both main layers, drops the loader and spark
     * frames, and ends the tiles. Afterwards those fields are null, so the controller is not to be
     * started, drawn or touched again.
     */
    public void destroy() {
        cleanUp();

        if (actionItems != null) {
            int len = actionItems.size();

            for (int i = 0; i < len; i++) {
                ((ActionLayer) actionItems.valueAt(i)).cleanUp();
            }
            actionItems.clear();
            actionItems = null;
        }

        if (simpleLayers != null) {
            int len = simpleLayers.size();
            for (int i = 0; i < len; i++) {
                ((SimpleLayer) simpleLayers.valueAt(i))
                        .cleanUp();
            }
            simpleLayers.clear();
            simpleLayers = null;
        }
        if (mainView != null) {
            mainView.cleanUp();
            mainView = null;
        }
        if (secondaryView != null) {
            secondaryView.cleanUp();
            secondaryView = null;
        }
        if (rippleItems != null) {

            for (Ripple item : (List<Ripple>) rippleItems) {
                item.cleanUp();
            }
            rippleItems.clear();
            rippleItems = null;
        }

        if (animatedViews != null) {

            animatedViews.clear();
            animatedViews = null;
        }

        if (bounceLayers != null) {
            int len = bounceLayers.size();
            for (int i = 0; i < len; i++) {
                ((BounceLayer) bounceLayers.valueAt(i))
                        .cleanUp();
            }
            bounceLayers.clear();
            bounceLayers = null;
        }
        if (shakeItems != null) {
            for (ShakeItem item : (List<ShakeItem>) shakeItems) {
                item.cleanUp();
            }
            shakeItems.clear();
            shakeItems = null;

        }
        sparkFrames = null;
        bitmapLoader = null;
        firstSprite = null;
        if (itemViews != null) {
            for (ItemView v : (ArrayList<ItemView>) itemViews) {
                v.onDestroy();
            }

        }

    }

    /**
     * Readies bounce, effect and action layers, registers each clock's time receiver, and
     * registers the two broadcast receivers again when releaseViews has dropped them.
     */
    private void prepareViews() {
        if (bounceLayers != null) {
            int len = bounceLayers.size();
            for (int i = 0; i < len; i++) {

                ((BounceLayer) bounceLayers.valueAt(i))
                        .prepare();
            }
        }
        if (animatedViews != null) {
            int len = animatedViews.size();
            for (int i = 0; i < len; i++) {
                ((ClockView) animatedViews.valueAt(i))
                        .registerTimeReceiver();
            }
        }

        if (effectViews != null) {
            int len = effectViews.size();
            for (int i = 0; i < len; i++) {
                ((EffectView) effectViews.valueAt(i)).prepare();
            }

        }
        if (actionItems != null) {
            int len = actionItems.size();
            for (int i = 0; i < len; i++) {
                int key = actionItems.keyAt(i);
                ActionLayer item = (ActionLayer) actionItems
                        .get(key);
                if (item != null) {
                    item.prepare();
                }

            }
        }

        if (themeStateReceiver == null) {
            themeStateReceiver = new ThemeStateReceiver(this);
            IntentFilter filter = new IntentFilter("com.sytadex.go.launcherex.theme.cover.themeStateChange");
            filter.addAction("go.launcherex.purchase.state.RESPONSE");
            context.registerReceiver(themeStateReceiver, filter);
        }

        if (messageReceiver == null) {
            messageReceiver = new MessageReceiver(this);
            IntentFilter filter = new IntentFilter("com.sytadex.go.launcherex.theme.msg.coming.action");
            context.registerReceiver(messageReceiver, filter);
        }
    }

    /**
     * Releases bounce and action layers, cleans up clocks and effect views, and unregisters the
     * receivers. Any exception is swallowed so cleanUp carries on.
     */
    private void releaseViews() {
        try {

            if (bounceLayers != null) {
                int len = bounceLayers.size();
                for (int i = 0; i < len; i++) {

                    ((BounceLayer) bounceLayers.valueAt(i))
                            .release();
                }
            }
            if (animatedViews != null) {
                int len = animatedViews.size();
                for (int i = 0; i < len; i++) {
                    ((ClockView) animatedViews.valueAt(i))
                            .cleanUp();
                }
            }

            if (effectViews != null) {
                int len = effectViews.size();
                for (int i = 0; i < len; i++) {
                    ((EffectView) effectViews.valueAt(i)).cleanUp();
                }

            }
            if (actionItems != null) {
                int len = actionItems.size();
                for (int i = 0; i < len; i++) {
                    int key = actionItems.keyAt(i);
                    ActionLayer item = (ActionLayer) actionItems
                            .get(key);
                    if (item != null) {
                        item.release();
                    }

                }
            }

            // When AppContext.skipUnregister is set, the theme receiver stays registered this once
            // and the flag is reset. Because the field is still set, prepareViews does not
            // register the receiver a second time.
            if (!AppContext.skipUnregister) {
                if (themeStateReceiver != null) {
                    context.unregisterReceiver(themeStateReceiver);
                    themeStateReceiver = null;
                }

            } else {
                AppContext.skipUnregister = false;
            }

            if (messageReceiver != null) {
                context.unregisterReceiver(messageReceiver);
                messageReceiver = null;
            }

        } catch (Exception ex) {

        }
    }

    /**
     * Stores the new size here and in ScreenInfo; views keep their old layout until updateLayout
     * runs.
     */
    public void setScreenSize(int _w, int _h) {
        screenWidth = _w;
        screenHeight = _h;
        ScreenInfo.setSize(_w, _h);
    }

    /**
     * Lays out built views again for a new size or orientation. It stops any effect, notifies
     * tiles, repositions ripples, simple, action and bounce layers, resizes clocks and effect
     * views, resets dust particles, repositions the two main layers and rebuilds the popup. Null
     * data does nothing beyond stopping the effect.
     */
    public void updateLayout(CoverInfo coverData, boolean portrait) {
        if (effectRunning) {
            stopEffect();
        }
        if (coverData != null) {
            if (itemViews != null) {
                for (ItemView view : (ArrayList<ItemView>) itemViews) {
                    view.onConfigurationChange(null);
                }
            }
            if (rippleItems != null && rippleItems.size() > 0) {
                if (coverData.rippleItems != null
                        && coverData.rippleItems.size() > 0) {
                    // Ripples are matched to their data by list position, and only as many as both
                    // lists hold.
                    int l = Math.min(rippleItems.size(),
                            coverData.rippleItems.size());
                    for (int i = 0; i < l; i++) {
                        Ripple rippleItem = (Ripple) rippleItems
                                .get(i);
                        RippleData rippleData = (RippleData) coverData.rippleItems
                                .get(i);
                        if (rippleItem != null && rippleData != null) {
                            rippleItem.startX = rippleItem.x = ScreenInfo.scaleX(rippleData.position.x);
                            rippleItem.startY = rippleItem.y = ScreenInfo.scaleY(rippleData.position.y);
                            fillRect(rippleItem.area, rippleData.showRect);
                            int topFrom = rippleData.align.horizontal;
                            int fromY = rippleData.align.vertical;
                            if (topFrom == 3) {
                                rippleItem.startX = rippleItem.x = rippleItem.area.right - rippleItem.width;
                                rippleItem.area.left = ScreenInfo.getWidth() - rippleItem.width;
                            }
                            if (fromY == 3) {
                                rippleItem.startY = rippleItem.y = rippleItem.area.bottom - rippleItem.height;
                                rippleItem.area.top = ScreenInfo.getHeight() - rippleItem.height;
                            }
                        }
                    }
                }
            }
            if (simpleLayers != null && simpleLayers.size() > 0) {
                if (coverData.simpleItems != null
                        && coverData.simpleItems.size() > 0) {
                    int l = Math.min(simpleLayers.size(),
                            coverData.simpleItems.size());
                    for (int i = 0; i < l; i++) {
                        // Simple and action layers are matched to their data by id, not by
                        // position.
                        int arrayKey = simpleLayers.keyAt(i);

                        ActionData actionItem = (ActionData) coverData.simpleItems
                                .get(arrayKey);
                        SimpleLayer view = (SimpleLayer) simpleLayers
                                .get(arrayKey);
                        if (view != null && view != null && actionItem != null) {
                            int bottomTopFrom = actionItem.align.horizontal;
                            int bottomTopFromY = actionItem.align.vertical;
                            int bottomTopFromX = ScreenInfo
                                    .scaleX(actionItem.position.x);
                            int bottomTopFromYY = ScreenInfo
                                    .scaleY(actionItem.position.y);
                            int topBottomFromX = ScreenInfo
                                    .scaleY(actionItem.position.x2);
                            int topBottomFromY = ScreenInfo
                                    .scaleY(actionItem.position.y2);
                            if (ScreenInfo.isRotated()) {
                                topBottomFromY = bottomTopFromYY;
                                topBottomFromX = bottomTopFromX;
                            }
                            // Alignment here uses the layer's first start frame, not the top image
                            // used when the layer was built.
                            Bitmap stopBottomBitmap = view.startFrames[0];
                            if (bottomTopFrom == 3 && stopBottomBitmap != null) {
                                topBottomFromX = ScreenInfo.getWidth()
                                        - stopBottomBitmap.getWidth();
                            } else if (bottomTopFrom == 4 && stopBottomBitmap != null) {
                                topBottomFromX = -stopBottomBitmap.getWidth();
                            }
                            // Vertical alignment 3 again leaves half the frame below the screen,
                            // as in addSimpleView.
                            if (bottomTopFromY == 3
                                    && stopBottomBitmap != null) {
                                topBottomFromY = ScreenInfo.getHeight()
                                        - (stopBottomBitmap.getHeight() >> 1);
                            }

                            Rect cRect = new Rect();
                            fillRect(cRect, actionItem.showRect);

                            view.relayout(topBottomFromX,
                                    topBottomFromY, cRect, portrait);

                        }
                    }

                }
            }
            if (actionItems != null && actionItems.size() > 0) {
                if (coverData.actionItems != null
                        && coverData.actionItems.size() > 0) {
                    int l = Math.min(actionItems.size(),
                            coverData.actionItems.size());
                    for (int i = 0; i < l; i++) {
                        int arrayKey = actionItems.keyAt(i);

                        ActionData actionItem = (ActionData) coverData.actionItems
                                .get(arrayKey);
                        ActionLayer view = (ActionLayer) actionItems
                                .get(arrayKey);
                        if (view != null && view != null && actionItem != null) {
                            int bottomTopFrom = actionItem.align.horizontal;
                            int bottomTopFromY = actionItem.align.vertical;
                            int bottomTopFromX = ScreenInfo
                                    .scaleX(actionItem.position.x);
                            int bottomTopFromYY = ScreenInfo
                                    .scaleY(actionItem.position.y);
                            int topBottomFromX = ScreenInfo
                                    .scaleY(actionItem.position.x2);
                            int topBottomFromY = ScreenInfo
                                    .scaleY(actionItem.position.y2);
                            if (ScreenInfo.isRotated()) {
                                topBottomFromY = bottomTopFromYY;
                                topBottomFromX = bottomTopFromX;
                            }
                            Bitmap stopBottomBitmap = view.startFrames[0];
                            if (bottomTopFrom == 3 && stopBottomBitmap != null) {
                                topBottomFromX = ScreenInfo.getWidth()
                                        - stopBottomBitmap.getWidth();
                            }
                            // Vertical alignment 3 aligns to the bottom and 4 centers: center 640
                            // and frame height 300 give 490.
                            if (bottomTopFromY == 3
                                    && stopBottomBitmap != null) {
                                topBottomFromY = ScreenInfo.getHeight()
                                        - stopBottomBitmap.getHeight();
                            } else if (bottomTopFromY == 4 && stopBottomBitmap != null) {
                                topBottomFromY = (int) ScreenInfo.getCenterY() - (stopBottomBitmap.getHeight() >> 1);
                            }
                            Rect cRect = new Rect();
                            fillRect(cRect, actionItem.showRect);
                            view.relayout(topBottomFromX,
                                    topBottomFromY, cRect, portrait);

                        }
                    }

                }
            }

            if (animatedViews != null && animatedViews.size() > 0) {
                if (coverData.clockItems != null
                        && coverData.clockItems.size() > 0) {
                    int l = Math.min(animatedViews.size(),
                            coverData.clockItems.size());
                    for (int i = 0; i < l; i++) {
                        // Clocks and effect views are matched to their data by position in their
                        // maps, not by id.
                        ClockView view = (ClockView) animatedViews
                                .valueAt(i);
                        ClockData clockItem = (ClockData) coverData.clockItems
                                .valueAt(i);
                        if (view != null && clockItem != null) {
                            view.setSize(screenWidth, screenHeight);
                            view.resize(screenWidth, screenHeight,
                                    portrait);
                        }
                    }

                }
            }

            if (effectViews != null && effectViews.size() > 0) {
                if (coverData.effectItems != null
                        && coverData.effectItems.size() > 0) {
                    int l = Math.min(effectViews.size(),
                            coverData.effectItems.size());
                    for (int i = 0; i < l; i++) {
                        EffectView view = (EffectView) effectViews.valueAt(i);
                        EffectData effectItem = (EffectData) coverData.effectItems
                                .valueAt(i);
                        if (view != null && effectItem != null) {
                            view.resize(screenWidth, screenHeight, portrait);
                        }
                    }

                }
            }
            if (bounceLayers != null && bounceLayers.size() > 0) {
                if (coverData.bounceItems != null
                        && coverData.bounceItems.size() > 0) {
                    int l = Math.min(bounceLayers.size(),
                            coverData.bounceItems.size());
                    for (int i = 0; i < l; i++) {
                        BounceLayer view = (BounceLayer) bounceLayers
                                .valueAt(i);
                        // Bounce data is looked up by the layer's id, and alignment uses the
                        // layer's own bitmap.
                        BounceData bounceItem = (BounceData) coverData.bounceItems
                                .get(bounceLayers.keyAt(i));
                        if (view != null && bounceItem != null) {
                            int from = bounceItem.align.horizontal;
                            int fromY = bounceItem.align.vertical;
                            int x = ScreenInfo.scaleX(bounceItem.position.x);
                            int y = ScreenInfo.scaleY(bounceItem.position.y);

                            Bitmap middleGameBitmap = view.bitmap;
                            if (from == 3 && middleGameBitmap != null) {
                                x = ScreenInfo.getWidth()
                                        - middleGameBitmap.getWidth();
                            }
                            if (fromY == 3 && middleGameBitmap != null) {
                                y = ScreenInfo.getHeight()
                                        - middleGameBitmap.getHeight();
                            }

                            Rect cRect = new Rect();
                            fillRect(cRect, bounceItem.showRect);
                            view.relayout(x, y, cRect, portrait);
                        }
                    }

                }
            }
            // Live dust particles are reset in place rather than removed.
            if (particles != null) {
                for (int j = 0; j < particles.size(); j++) {
                    DustParticle p = (DustParticle) particles
                            .get(j);
                    if (p != null) {
                        p.reset();
                    }
                }
            }

            // 找到适合现在场景的数据
            int len = coverData.mainLayerItems.size();
            // Same scene search as createMainLayer.
            MainLayerData data = null;
            for (int i = 0; i < len; i++) {
                int key = coverData.mainLayerItems.keyAt(i);
                data = (MainLayerData) coverData.mainLayerItems
                        .get(key);
                if (isSceneMatched(data.scene)) {
                    break;
                }
            }
            if (data != null && mainView != null && data != null) {

                int bottomTopFrom = data.align.horizontal;
                int bottomTopFromY = data.align.vertical;
                int bottomTopFromX = ScreenInfo
                        .scaleX(data.position.x);
                int bottomTopFromYY = ScreenInfo
                        .scaleY(data.position.y);
                // Both main layers align to their first start frame.
                Bitmap stopBottomBitmap = mainView.startFrames[0];
                int fromX = bottomTopFrom == 3 && stopBottomBitmap != null
                        ? ScreenInfo.getWidth() - stopBottomBitmap.getWidth() : bottomTopFromX;
                int fromY = bottomTopFromY == 3 && stopBottomBitmap != null
                        ? ScreenInfo.getHeight() - stopBottomBitmap.getHeight() : bottomTopFromYY;
                Rect cRect = new Rect();
                fillRect(cRect, data.showRect);
                mainView.relayout(fromX, fromY, cRect, portrait);
            }

            int len1 = coverData.secondLayerItems.size();
            SecondLayerData secondData = null;
            for (int i = 0; i < len1; i++) {
                int key = coverData.secondLayerItems.keyAt(i);
                secondData = (SecondLayerData) coverData.secondLayerItems
                        .get(key);
                if (isSceneMatched(secondData.scene)) {
                    break;
                }
            }
            if (secondData != null && secondaryView != null && secondData != null) {

                int bottomTopFrom = secondData.align.horizontal;
                int bottomTopFromY = secondData.align.vertical;
                int bottomTopFromX = ScreenInfo
                        .scaleX(secondData.position.x);
                int bottomTopFromYY = ScreenInfo
                        .scaleY(secondData.position.y);
                Bitmap stopBottomBitmap = secondaryView.startFrames[0];
                int fromX = bottomTopFrom == 3 && stopBottomBitmap != null
                        ? ScreenInfo.getWidth() - stopBottomBitmap.getWidth() : bottomTopFromX;
                int fromY = bottomTopFromY == 3 && stopBottomBitmap != null
                        ? ScreenInfo.getHeight() - stopBottomBitmap.getHeight() : bottomTopFromYY;
                Rect cRect = new Rect();
                fillRect(cRect, secondData.showRect);
                secondaryView.relayout(fromX,
                        fromY, cRect, portrait);

            }
            // The popup is rebuilt for the new layout; this has an effect only after startViews.
            setPopupVisible(true);
        }
    }

    public void setHidden(boolean _hidden) {
        hidden = _hidden;
    }

    /**
     * Applies state changes only in selection mode 0: type 2 updates an action layer, 8 a clock
     * and 11 an effect view, and other types are ignored. Several changes are applied in ascending
     * key order.
     */
    public void onItemsChanged(int selMode, SparseArray items) {
        if (selMode == 0 && items != null && items.size() > 0) {
            int l = items.size();
            for (int i = 0; i < l; i++) {
                ItemState item = (ItemState) items.valueAt(i);
                int type = item.type;

                int itemId = item.id;

                switch (type) {
                    case 2:
                        updateActionItem(itemId, item);
                        break;
                    case 8:
                        updateClockItem(itemId, item);
                        break;
                    case 11:
                        updateEffectItem(itemId, item);
                        break;
                    default:
                        break;
                }

            }

        }

    }

    /**
     * An item that is on and matches the scene is built if it is missing; otherwise it gets its
     * running flag, value and rebuilt state info. An item that is off or for another scene, if
     * present, has its images recycled, is cleaned up and is removed.
     */
    private void updateActionItem(int id, ItemState updateStatus) {
        CoverInfo coverData = dataProvider.getCoverInfo();

        if (coverData == null || coverData.actionItems == null || coverData.actionItems.size() <= 0)
            return;
        if (updateStatus.isOn() && isSceneMatched(updateStatus.getSceneMode())) {
            if (actionItems.get(id) == null) {
                // addActionView ignores null, so an id missing from the cover data adds nothing.
                addActionView((ActionData) coverData.actionItems.get(id));
            } else {
                ActionLayer view = (ActionLayer) actionItems.get(id);
                view.running = updateStatus.isRunning();
                view.stateValue = updateStatus.value;
                // stateInfo is rebuilt after running and stateValue change, so it reflects the new
                // values.
                view.stateInfo = view.buildStateInfo();
            }
        } else if (actionItems.get(id) != null) {
            ActionLayer view = (ActionLayer) actionItems.get(id);
            recycleItemFrames(view);

            view.cleanUp();
            actionItems.remove(id);
        }

    }

    /**
     * Recycles every image array and single image the layer holds, skipping nulls and ones already
     * recycled.
     */
    private void recycleItemFrames(ActionLayer view) {
        if (view != null) {
            recycleBitmaps(view.topFrames);
            recycleBitmaps(view.stopFrames);
            recycleBitmaps(view.cornerFrames);

            recycleBitmap(view.startTopBitmap);
            recycleBitmap(view.stopTopBitmap);
            recycleBitmap(view.startCornerBitmap);
            recycleBitmap(view.stopCornerBitmap);
            recycleBitmap(view.clockBitmap);
            recycleBitmap(view.centerBitmap);
            recycleBitmaps(view.startFrames);
        }
    }

    /**
     * On adds the clock when it is missing and leaves an existing one as it is; off removes it
     * from the map.
     */
    private void updateClockItem(int id, ItemState updateStatus) {
        CoverInfo coverData = dataProvider.getCoverInfo();

        if (animatedViews == null || coverData == null
                || coverData.clockItems == null
                || coverData.clockItems.size() <= 0)
            return;
        if (updateStatus.isOn()) {
            if (animatedViews.get(id) == null) {
                addClockView((ClockData) coverData.clockItems
                        .get(id));
            }

        } else {
            if (animatedViews.get(id) == null) {
                return;
            }
            releaseClockView((ClockView) animatedViews
                    .get(id));
            animatedViews.remove(id);
        }
    }

    private void releaseClockView(ClockView view) {
    }

    /**
     * Same add and remove rules as updateClockItem, for effect views.
     */
    private void updateEffectItem(int id, ItemState updateStatus) {
        CoverInfo coverData = dataProvider.getCoverInfo();

        if (coverData == null || coverData.effectItems == null
                || coverData.effectItems.size() <= 0)
            return;
        if (updateStatus.isOn()) {
            if (effectViews.get(id) == null) {
                addEffectView((EffectData) coverData.effectItems
                        .get(id));
            }

        } else {
            if (effectViews.get(id) == null) {
                return;
            }
            releaseEffectView((EffectView) effectViews
                    .get(id));
            effectViews.remove(id);
        }
    }

    private void releaseEffectView(EffectView view) {
    }

    /**
     * A null array is ignored; each element goes through recycleBitmap.
     */
    private void recycleBitmaps(Bitmap[] bitmaps) {
        if (bitmaps != null) {
            for (Bitmap b : bitmaps) {
                recycleBitmap(b);
            }
        }

    }

    /**
     * Skips null and already recycled images, so a second call on the same image does nothing.
     */
    private void recycleBitmap(Bitmap bitmap) {
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }

    /**
     * Takes effect on the next draw, onTouch and moving call, which all read the flag.
     */
    public void setItemsVisible(boolean _visible) {

        itemsVisible = _visible;
    }

    /**
     * Sets the controller flag and copies it to every action layer and the main layer. When
     * turning on with cover data available, it loads every optional kind again, simple views
     * included.
     */
    void applyEnabled(boolean _enabled) {
        enabled = _enabled;
        if ((actionItems != null) && (actionItems.size() >= 0)) {
            int len = actionItems.size();
            for (int i = 0; i < len; i++) {
                ((ActionLayer) actionItems.valueAt(i)).controllerEnabled = enabled;
            }
        }
        if (mainView != null) {
            mainView.controllerEnabled = enabled;
        }
        // These loaders append to rippleItems and sparkles and do not clear them first. Only
        // actionItems and bounceLayers are cleared before a reload.
        if (enabled && dataProvider != null && dataProvider.getCoverInfo() != null) {
            CoverInfo coverData = dataProvider.getCoverInfo();
            loadRipples(coverData);
            loadClockViews(coverData);
            loadEffectViews(coverData);
            loadActionViews(coverData);
            loadSprites(coverData);
            loadSparkFrames(coverData);
            loadDustFrames(coverData);
            loadSequenceFrames(coverData);
            loadBounceViews(coverData);
            loadSimpleViews(coverData);
        }

    }

    @Override
    public void startEffect() {
        // effectRunning is set before applyEnabled, so loadActionViews keeps the current map and
        // adds only missing effect-capable items, recording them in removedIds.
        effectRunning = true;
        applyEnabled(true);

        // Effect-capable layers start their effect; the others are put in pausedItems.
        int len = actionItems.size();
        for (int i = 0; i < len; i++) {
            ActionLayer actionItem = (ActionLayer) actionItems
                    .valueAt(i);
            if (actionItem != null) {
                if (actionItem.supportsEffect) {
                    actionItem.startEffect();
                } else {
                    pausedItems.put(actionItems.keyAt(i),
                            actionItem);
                }
            }

        }
        // Removal happens after the loop, so the indexes used above stay valid while it runs.
        int size = pausedItems.size();
        for (int i = 0; i < size; i++) {
            actionItems.remove(pausedItems.keyAt(i));
        }

        // Only the first simple layer runs the effect.
        if (simpleLayers != null && simpleLayers.size() > 0) {
            ((SimpleLayer) simpleLayers.valueAt(0))
                    .startEffect();
        }

    }

    @Override
    public void stopEffect() {
        if (effectRunning) {
            effectRunning = false;
            for (int i = 0; i < actionItems.size(); i++) {
                ActionLayer actionItem = (ActionLayer) actionItems
                        .valueAt(i);
                if (actionItem != null && actionItem.supportsEffect) {
                    actionItem.stopEffect();
                }
            }

            // Ids added during the effect are removed first, and the parked layers then go back
            // under their old ids.
            int len = removedIds.size();
            for (int i = 0; i < len; i++) {
                int key = (Integer) removedIds.get(i);
                actionItems.remove(key);
            }

            len = pausedItems.size();
            for (int i = 0; i < len; i++) {
                actionItems.put(pausedItems.keyAt(i),
                        pausedItems.valueAt(i));
            }
            removedIds.clear();
            pausedItems.clear();

            // The stored setting comes back: off, this only pushes the flag to the layers and
            // loads nothing.
            applyEnabled(SettingsStore.getInstance(context).isControllerEnabled());
            if (simpleLayers != null && simpleLayers.size() > 0) {
                ((SimpleLayer) simpleLayers.valueAt(0))
                        .stopEffect();
            }
        }
    }

    /**
     * Nothing happens before startViews. When _visible is true and a popup exists but is not
     * showing, the call also does nothing.
     */
    public void setPopupVisible(boolean _visible) {
        if (started) {
            Context context = AppContext.getContext();
            View anchorView = AppContext.getAnchorView();
            // This reads: hiding, no popup yet, or an existing popup that is showing. In each
            // accepted case the old popup is dismissed and replaced by a fresh one from createPopup.
            if (context != null && anchorView != null
                    && (!_visible || popupWindow == null || popupWindow.isShowing())) {
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                popupWindow = SettingManager.getInstance()
                        .createPopup(anchorView, context);
            }
        }
    }

    @Override
    public void onSettingChanged(boolean isGame) {
        if (isGame) {
            SettingsStore.getInstance(context).setControllerEnabled(isGame);
            applyEnabled(true);
        }
    }

    /**
     * Plays the first simple layer's effect with 0.0 and false.
     */
    public void playClockEffect(CoverInfo coverData) {
        if (simpleLayers != null && simpleLayers.size() > 0) {
            ((SimpleLayer) simpleLayers.valueAt(0))
                    .playEffect(0.0F, false);
        }
    }

    final void sendWallpaperChange() {
        if (templateId == 2) {
        }
        // Broadcasts a wallpaper change carrying templateId and the name default_wallpaper.
        Intent sendWallpaperChange = new Intent();
        sendWallpaperChange.setAction("com.sytadex.go.launcherex.supertheme.wallpaperchangeaction");
        sendWallpaperChange.putExtra("changethemekey", templateId);
        sendWallpaperChange.putExtra("changenamekey", "default_wallpaper");
        context.sendBroadcast(sendWallpaperChange);

    }

    /**
     * Updates the helper sprite when one is set, and does nothing otherwise.
     */
    private void updateEffectHelper() {
        if (effectHelper != null) {
            effectHelper.update();
        }

    }

    /**
     * Dispatches on eventType: 1 starts an EventThread, 3 starts the second layer's animation and
     * 4 the main layer's; other types are ignored. Events 3 and 4 need the matching layer to be
     * built.
     */
    public void onEvent(Object source, int ownerType, int eventType, int msgId,
                        Object... args) {
        switch (eventType) {
            case 1:
                new EventThread().start();
                break;
            case 3:
                secondaryView.startSecondAnimation();
                break;
            case 4:
                mainView.startMainAnimation();
                break;
            default:
                break;
        }
    }

}
