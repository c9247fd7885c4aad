/*
 * Shows a theme preview pager that cycles the preview images named in the assets file themecfg.xml
 * across 32 pages, with a row of dot indicators and a download button. onCreate picks a layout
 * from screen height and locale, initViewPage parses the config and fills the pager, and init then
 * binds the dots. The dot count comes from the parse, so init must run after initViewPage. A
 * background RefreshRunner posts a message every 1500 ms, and the handler calls changPreview on
 * the main thread to advance the page until a finger drag or the last page sets mTouchMove. The
 * button and static helpers open a market page, start a download or launch an install, chosen from
 * the attach info.
 */
package com.evrotia.goscreenlock.bigtheme.colorbox;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

public class ViewPageActivity extends Activity implements ViewPager.OnPageChangeListener, View.OnTouchListener {

	// 底部小按钮(图标)
	private ImageView[] mImageViews;
	private ViewPageAdapter mPageAdapter;
	private ViewPager mViewPager;
	private Button mDownloadBt;
	// 一屏显示手机截图数 
	private int mViewCount; 
	/**
	 * Holds all 32 inflated pages in order; the adapter is built from this same list.
	 */
	private List mListViews;
	/**
	 * Stays null if the config can't be read or has no preview tag, and names2Ids turns that into
	 * the fallback image.
	 */
	private ArrayList mPreImgNameList;
	//当前点击的item position
	private int mCurSel;
	// 虚拟有效ViewPage数
	private int mViewCountVirtual;
	// 标记手指是否移动过
	Boolean mTouchMove = false;
	// 闪屏图界面更新消息
	private final int mChangeUi = 4;
	// 计数器初始值,必须小于ViewCountVirtual，以留一定de翻转页空间
	private int mCount = 16; 
	private int mMyDuration = 600;
	
	/**
	 * Fetched once in onCreate before the layout is built; it may be null, so every use checks it
	 * first.
	 */
	private AttachInfo mAi = null;
	
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
 
        // Must come before init, which reads mAi to decide the download button's label.
        mAi = MergeUtil.getAttachInfo(this); 
        
        setContentView(getLayoutResID());
        initViewPage();
        init();

        // The thread keeps posting refresh messages until mTouchMove is set or it is interrupted.
        new Thread(new RefreshRunner(this)).start();
    }    
    
 	@Override
	protected void onResume() {
		super.onResume();
 	}

	/**
	 * 初始化viewPage
	 */
	private void initViewPage() {
		
		int gridBoxIndex = 0;
		
		mListViews = new ArrayList();
 		LayoutInflater mInflater = getLayoutInflater(); 	
 		
		XmlPullParser parser = null;
	    InputStream is = null;
 
	    try {
	        is = this.getAssets().open("themecfg.xml");
	        XmlPullParserFactory pullFactory;
	        pullFactory = XmlPullParserFactory.newInstance();
	        pullFactory.setNamespaceAware(true);
	        parser = pullFactory.newPullParser();
	        parser.setInput(is, "UTF-8");
	    } catch (Exception e) {
	        e.printStackTrace();
	    }
	    
	    try {
	        if (parser != null) {
	            while (parser.getEventType() != XmlPullParser.END_DOCUMENT) {
	                if (parser.getEventType() == XmlPullParser.START_TAG) {
	                    if (parser.getName().equals("preview")) {
	                    	// The first attribute is skipped and the rest are image names. For
	                    	// example, 5 attributes give 4 names, and 7 attributes are capped to
	                    	// 4, so only attributes 1 to 4 are read.
	                    	mViewCount = parser.getAttributeCount() - 1;
	                    	if (mViewCount > 4) {
	                    		mViewCount = 4;
	                    	}
	                    	Log.i("aremo", "mViewCount = " + mViewCount);
	                    	mPreImgNameList = new ArrayList(mViewCount);
	                    	 
 	                        for (int i = 0; i < mViewCount; i++) {
	                        	String preImgName = parser.getAttributeValue(i + 1);
	                        	
	                        	mPreImgNameList.add(preImgName);
	                        }
	                        // Leaves the loop at the first preview tag, so any later preview tags
	                        // are ignored.
	                        break;
	                    }
	                } else if (parser.getEventType() == XmlPullParser.END_TAG) {
	                } else if (parser.getEventType() == XmlPullParser.TEXT) {
	                }
	                
	                // A parse error thrown here jumps to the catch and keeps whatever names were
	                // already collected.
	                parser.next();
	            }
	        }
	    } catch (Exception e) {
	        e.printStackTrace();
	    } finally {
	        try {
	            if (is != null) {
	                is.close();
	            }
	        } catch (Exception e) {
	            e.printStackTrace();
	        }
	    }
	    
		// Converts names to drawable ids; a null result means no names were read.
		ArrayList imgList = names2Ids(mPreImgNameList, getResources());
		
		// 读名字失败，使用默认图片
		if (imgList == null){
			imgList = new ArrayList();
			imgList.add(R.drawable.bg_preview_01);
			// mViewCount is forced to 1 so the dots and the modulo arithmetic match the single
			// fallback image.
			mViewCount = 1;
		}

		
		// 虚拟view 比 预览view多
		mViewCountVirtual = 32;
		gridBoxIndex = 0;
		
	 	// 放入view
		for (int i = 0; i < mViewCountVirtual; i++) {
			View iv = mInflater.inflate(R.layout.layout_preview, null);
			ImageView image = (ImageView)iv.findViewById(R.id.slide_img_bg);
			// Page i shows image i modulo the image count. With 3 images, pages 0, 3, 6 and so on
			// show the first image.
			image.setBackgroundResource((Integer)imgList.get(gridBoxIndex));
			
			mListViews.add(iv);
			gridBoxIndex++;
			if (gridBoxIndex >= imgList.size()) {
				gridBoxIndex = 0;
			}
		}

		mPageAdapter = new ViewPageAdapter(mListViews);
		
		mViewPager = (ViewPager) findViewById(R.id.screenlock_viewpager);
		mViewPager.setAdapter(mPageAdapter);
		// The touch listener only watches for a drag to stop auto-advance. It returns false, so
		// the pager still handles the scroll.
		mViewPager.setOnTouchListener(this);
	 	mViewPager.setOnPageChangeListener(this);

        // 通过反射替换ViewPager的滚动器以控制翻页速度
        try {
        	Field mScroller;
            // Swaps the private scroller field of the support ViewPager. If the field lookup or
            // set throws, the exception is caught and the default scroller stays.
            mScroller = ViewPager.class.getDeclaredField("mScroller");
            mScroller.setAccessible(true);
            FixedSpeedScroller scroller = new FixedSpeedScroller(mViewPager.getContext(), new AccelerateInterpolator());
            mScroller.set(mViewPager, scroller);
        } catch(Exception e) {
            e.printStackTrace();
        }

    }
 
	private ArrayList names2Ids(ArrayList nameList, Resources res) {
		ArrayList imgList = null;
		
		// Returns null, not an empty list, for null or empty input, and the caller tests for
		// exactly that.
		if (nameList != null && nameList.size() > 0) {
			imgList = new ArrayList();
			
			for (int i = 0; i < nameList.size(); i++) {
				// getIdentifier returns 0 for an unknown name; the 0 is still added so ids stay
				// aligned with the name positions.
				int id = res.getIdentifier((String) nameList.get(i), "drawable", getPackageName());
	 			imgList.add(Integer.valueOf(id));
			}
    	}
		
		return imgList;
	}

	private void init() {
		
        RelativeLayout bgLayout = (RelativeLayout)findViewById(R.id.slide_layout_bg);
        // The cast requires the layout background to be a bitmap drawable, which is then tiled in
        // both directions.
        BitmapDrawable draw = (BitmapDrawable)bgLayout.getBackground();
        draw.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
        
		LinearLayout linearLayout = (LinearLayout) findViewById(R.id.slide_point_container);
		// Reads the first mViewCount children of the container as the dots, so the layout must
		// supply at least that many children.
		mImageViews = new ImageView[mViewCount];

		// 热点图片
		for (int i = 0; i < mViewCount; i++) {
			mImageViews[i] = (ImageView) linearLayout.getChildAt(i);
			mImageViews[i].setEnabled(true);
			mImageViews[i].setTag(Integer.valueOf(i));
		}

		mCurSel = 0;	// 当前开始时position=0
		// 当前加载选中
		mImageViews[mCurSel].setEnabled(false);
 		
		mDownloadBt = (Button)findViewById(R.id.slide_download);
		// The label is replaced only when the attach info reports an attached apk; otherwise the
		// layout's own text stays.
		if (mAi!= null && mAi.isAttachApk()) {
			String txt;
			
				String language = Locale.getDefault().getLanguage();
		        if (language.equals("zh")) {
		        	txt = "安装GO桌面";
	        	} else {
		        	txt = "Install GO Launcher";
		        }
			mDownloadBt.setText(txt);
		}
		
		mDownloadBt.setOnClickListener(new View.OnClickListener() {
	        
			@Override	
			public void onClick(View v) {
		        // If the download service is already running, a toast is shown instead of starting
		        // another download.
		        boolean downloadGL = ThemeUtils.isServiceRunning(ViewPageActivity.this, GoDownloadService.class.getName());
		        if (!downloadGL) {
		        	goDownload();	        		
	        		ThemeUtils.activeApplyThemeFlag(ViewPageActivity.this);
	        		// The click time is stored in seconds, not milliseconds.
	        		ThemeUtils.setStatisticsClickDownloadTime(ViewPageActivity.this, new Date().getTime() / 1000);
	        	} else {
	        		String txt;
	        		String language = Locale.getDefault().getLanguage();
	        		if (language.equals("zh")) {
	        			txt = "正在下载中，请查看通知栏";
	        		} else {
	        			txt = "Being downloaded, please view the notification bar";
	        		}
	        		Toast m = Toast.makeText(ViewPageActivity.this, txt, Toast.LENGTH_LONG);
	        		m.show();
	        	}
			}
		});		
	}

	private void setCurView(int position) {
		// Positions outside 0 to 31 are ignored.
		if (position < 0 || position >= mViewCountVirtual) {
			return;
		}

 		mViewPager.setCurrentItem(position );
	}

	private void setCurPoint(int position) {
		// Callers pass an already reduced dot index; a repeat of the current dot returns early.
		if (position < 0 || position > mViewCountVirtual - 1 || mCurSel == position) {
			return;
		}
		
		// 真实position小点处理
		mImageViews[mCurSel].setEnabled(true);
		// The modulo maps a page to its dot. With 3 dots, 17 gives dot 2; indexes passed in here
		// are already below mViewCount, so they stay unchanged.
		mImageViews[position % mViewCount].setEnabled(false);
 
		mCurSel = position % mViewCount;
	}

	// 当滑动状态改变时调用
	@Override
	public void onPageScrollStateChanged(int state) {

	}

	// 当当前页面被滑动时调用
	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		
	}

	//当新的页面被选中时调用 
	@Override
	public void onPageSelected(int position) { 
		// Reduces the page to a dot index; with 4 images, page 20 selects dot 0.
		setCurPoint(position % mViewCount);
	}

    /**
     * Created while the activity is constructed on the main thread, so handleMessage runs there
     * and may touch the pager safely.
     */
    Handler myHandler = new Handler() {  
         @Override
         public void handleMessage(Message msg) {   
              switch (msg.what) {   
              case mChangeUi:  
            	   changPreview(); 
                   break;   
              default:   
                   break;  
              }   
         }  
    };  
	    
    
	class RefreshRunner implements Runnable {   
        final ViewPageActivity activity;
 
        RefreshRunner(ViewPageActivity viewPageActivity) {
        	activity = viewPageActivity;
		}

		@Override
		public void run() {
            // Interrupting re-sets the thread's flag so the loop condition sees it and exits;
            // otherwise it ticks every 1500 ms.
            while(!activity.mTouchMove && !Thread.currentThread().isInterrupted()) {   
                try { 
                    Message msg = new Message();    
                    msg.what = mChangeUi;   
                    activity.myHandler.sendMessage(msg);              
                    Thread.sleep(1500);   
                } catch(InterruptedException e) {   
                    Thread.currentThread().interrupt();            
                }   
            }
         }   
    }  

	public void changPreview() {
		// mCount starts at 16 so the first tick jumps to a middle page and leaves pages to swipe
		// back to.
		if (mCount < 0 || mCount > mViewCountVirtual) {
			return;
		}
		
		setCurView(mCount);
		setCurPoint(mCount % mViewCount);
		mCount++;
		// Starting at 16, ticks show pages 16 to 31. After page 31, mCount becomes 32, and the
		// flag stops the runner after 16 ticks, about 24 seconds.
		if (((mCount == mViewCountVirtual || mCount == 0))){
 			mTouchMove = true;
		}
		
	}
	
    @Override
    protected void onDestroy() { 
        super.onDestroy();
        // Kills the whole process after destroy, which also ends the refresh thread.
        android.os.Process.killProcess(android.os.Process.myPid());
    }
   
 	@Override
	public boolean onTouch(View v, MotionEvent event) {
 		// Only ACTION_MOVE counts, so a plain tap doesn't stop auto-advance.
 		if (MotionEvent.ACTION_MOVE == event.getAction()) {
			mTouchMove = true;
 		}
		return false;
	}

 
	final void goDownload() {
		Uri uri = Uri.parse(MARKET_LINK);  
		Intent it = new Intent("android.intent.action.VIEW", uri); 
		// The intent is restricted to one store package. If that package is absent,
		// ActivityNotFoundException is swallowed and the activity stays open.
		it.setPackage("com.android.vending");
		it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		try {  
			startActivity(it);  
			// The activity finishes only when the start call succeeded.
			finish();
		} catch (ActivityNotFoundException anfe) {  
		} catch (Exception e){
			e.printStackTrace();
		}
	}
	
	 
	public static boolean isCnUser(Context mContext) {
		boolean isUser = false;
		if (mContext != null) {
			TelephonyManager tm = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);	
			// The operator code is used only when the SIM is ready and the code is non-empty.
			boolean simReady = tm.getSimState() == TelephonyManager.SIM_STATE_READY;			
			final String operator = tm.getSimOperator();
			if (operator != null && !operator.equals("") && simReady) {
				if (operator.length() >= 3) {
					String status = operator.substring(0, 3);
					// Returns true when the operator code begins with "460".
					if (status.equals("460")) {
						isUser = true;
					}		
				}
		    } else {
		    	// Without a usable SIM operator, it falls back to whether the default locale
		    	// country contains "CN".
		    	String status = Locale.getDefault().getCountry();
		    	if (status != null && status.contains("CN")) {
		    		isUser = true;
		    	}	
	    	}
		}
	
		return isUser;
	}


	private void downloadGoLauncher(String mDataURL) {
		// Checked in a fixed order: the three market flags first, then the attach info's apk URL,
		// and only then the URL passed in.
		if (mAi !=null &&mAi.isGotoKTOllehMarket()) {
			ThemeUtils.gotoKTOllehMarket(this);
		} else if (mAi !=null &&mAi.isGotoKOOZ()) {
			ThemeUtils.gotoOZPID(this);
		} else if (mAi !=null &&mAi.isGotoKOTS()) {
			ThemeUtils.gotoKOTS(this);
		} else if (mAi != null && mAi.mApkUrl != null) {
			GoLauncherUtils.downloadGoLauncher(this, mAi.mApkUrl);
		} else {
		  	GoLauncherUtils.downloadGoLauncher(this, mDataURL);
		}
	}

	private int getLayoutResID() {
		int layoutId;

		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		int height = dm.heightPixels;
		String country = getResources().getConfiguration().locale.getCountry();

		// Heights up to 480 pixels use the _hdpi layouts. A country of CN, or one ending in TW,
		// picks the zh layouts.
		if (height > 480) {
			if (country.equals("CN") || country.endsWith("TW")) {
				layoutId = R.layout.slide_activity_zh;
			} else {
				layoutId = R.layout.slide_activity_en;
			}
		} else {
			if (country.equals("CN") || country.endsWith("TW")) {
				layoutId = R.layout.slide_activity_zh_hdpi;
			} else {
				layoutId = R.layout.slide_activity_en_hdpi;
			}
		}

		return layoutId;
	}
    
    private static final String MARKET_LINK =
		"market://details?id=com.sytadex.go.launcherex&referrer=utm_source%3DGO_" +
	    "Theme2.0%26utm_medium%3DHyperlink%26utm_campaign%3DGO_Theme2.0";
    
    /**
     * Builds a file URI with the package-archive type. NEW_TASK is added only for non-activity
     * contexts, which Android requires when starting an activity from outside one.
     */
    private static void installApplication(Context context, String uriString) {
		try {
			Uri uri = Uri.fromFile(new File(uriString));
			Intent i = new Intent(Intent.ACTION_VIEW);
			i.setDataAndType(uri, "application/vnd.android.package-archive");
			if (!(context instanceof Activity)) {
				i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			}
			context.startActivity(i);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Uses the same precedence as the instance method, but works with any context and an attach
	 * info passed in.
	 */
	private static void downloadGoLauncher(Context context, AttachInfo ai, String DATA_URL) {
		
		if (ai !=null &&ai.isGotoKTOllehMarket()) {
			ThemeUtils.gotoKTOllehMarket(context);
		}  else if (ai !=null &&ai.isGotoKOOZ()) {
			ThemeUtils.gotoOZPID(context);
		}  else if (ai !=null &&ai.isGotoKOTS()) {
			ThemeUtils.gotoKOTS(context);
		}   else
		if (ai != null && ai.mApkUrl != null) {
			GoLauncherUtils.downloadGoLauncher(context, ai.mApkUrl);
		} else {
			GoLauncherUtils.downloadGoLauncher(context, DATA_URL);
		}
		
	}

	/**
	 * Sends the same intent as goDownload, but doesn't finish the activity and ignores every
	 * failure.
	 */
	public static void updateGoLauncher(Activity activity) {
		Uri uri = Uri.parse(MARKET_LINK);  
		Intent it = new Intent("android.intent.action.VIEW", uri); 
		it.setPackage("com.android.vending");
		it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		try {  
			activity.startActivity(it); 
		} catch (ActivityNotFoundException anfe) {  

		} catch (Exception e){

		}
	}
	
}
