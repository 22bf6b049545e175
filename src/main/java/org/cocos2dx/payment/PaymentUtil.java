/*
 * Shared helpers for the payment classes: fixed item tables looked up by item ID, device checks
 * built on TelephonyManager, Settings and ConnectivityManager, the purchase-result hooks, and
 * posting work to the UI thread. PaymentCreation uses the device checks to pick a backend, and
 * backends look up billing codes here. paySuccessed credits gold through Cocos2dxHelper and
 * records the one-time item in AppActivity's preferences, which Payment.pay reads. The item tables
 * are static and are never written in this class.
 */
package org.cocos2dx.payment;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.widget.Toast;

import org.cocos2dx.cpp.AppActivity;
import org.cocos2dx.lib.Cocos2dxHelper;
import org.cocos2dx.payment.mm.MMPay;

public class PaymentUtil {

	//游戏代码
    public static final String GAME_ID = "000000";

	//此处修改TalkingData的渠道信息
	public static final String TALKINGDATA_CHANNEL = "MM_1.10";
	
	//此处修改移动基地编码
	public static final String CHANNEL_ID = "200001";
	
	// 此处修改移动MM的APPID,APPKY
	public static final String CHINA_MOBILE_APP_ID = "YOUR_CHINA_MOBILE_APP_ID";
	/**
	 * The app ID above and this key are passed to Purchase.setAppInfo during MMPay.init.
	 */
	public static final String CHINA_MOBILE_APP_KEY = "YOUR_CHINA_MOBILE_APP_KEY";
	
	//此处修改联通APPID,APPKY
	public static final String CHINA_UNICOM_APP_ID = "YOUR_CHINA_UNICOM_APP_ID";
	public static final String CHINA_UNICOM_APP_KEY = "YOUR_CHINA_UNICOM_APP_KEY";

	/**
	 * ChinaMobileCodes, ProducterNumber, Names and Prices are parallel 11-entry arrays indexed by
	 * item ID 0..10, with a filler value at index 0, so one ID selects the same item in all four.
	 */
	private static String[] ChinaMobileCodes ={ "0","30000899585310","30000899585301","30000899585302","30000899585303", "30000899585304", "30000899585305", "30000899585306", "30000899585307", "30000899585308", "30000899585309" };
		
	/**
	 * This array and ChinaUnicomCode have 14 entries in a different order from the other tables,
	 * so the same ID does not name the same item here.
	 */
	private static String[] ChinaTelecomCodes ={ "空","5001590","5001591","空","5001585", "5001592", "空", "5001593", "空", "5001587", "5001588", "5001586", "5001589", "一毛钱礼包"};
	
	private static String[] ChinaUnicomCode = { "空","006","007","空","001", "008", "空", "009", "空", "003", "004", "002", "005", "一毛钱礼包" };
		
	/**
	 * Gold credited by paySuccessed for each ID; for example, ID 3 adds 50 to the stored total.
	 */
	private static int[] ProducterNumber={0,1,20,50,80,125,250,500,2500,10000,50000};
		
	private static String[] Names={"0","金币1个","金币20个","金币50个","金币80个","金币125个","金币250个","金币500个","金币2500个","金币10000个","金币50000个"};
	
	private static double[] Prices={0.0,0.1,1,2,4,5,6,8,10,20,25};
	
	public static int id;
	public static int getId() {
		return id;
	}
	
	public static void setId(int id) {
		PaymentUtil.id = id;
	}
	
	public static Activity mainActivity=null;
		
	public static Activity getMainActivity() {
		return mainActivity;
	}

	public static void setMainActivity(Activity mainActivity) {
		PaymentUtil.mainActivity = mainActivity;
	}
	
	public void setIsFristStatusByid(int id){
		
	}
	
	/** 
	 * 根据商品标识获取计费代码
	 */
	public static String getChinaMobileCodeById(int id){
		// These lookups do no bounds check: an ID outside the array's range throws
		// ArrayIndexOutOfBoundsException.
		return ChinaMobileCodes[id];
	}
	
	public static String getChinaTelecomCodeById(int id){
		return ChinaTelecomCodes[id];
	}
	
	public static String getChinaUnicomCodeById(int id){
		return ChinaUnicomCode[id];
	}
	
	public static int getProducterNumber(int id){
		return ProducterNumber[id];
	}
	
	public static String getNameById(int id){
		return Names[id];
	}
	
	public static double getPriceById(int id){
		return Prices[id];
	}
	
	/** 
	 * 判断是否飞行模式
	 */
	public static boolean isAirModeOn(Context mainContext) {
		// A missing setting reads as the default 0, so the device is then treated as not in
		// airplane mode.
		return Settings.System.getInt(mainContext.getContentResolver(), Settings.System.AIRPLANE_MODE_ON, 0) == 1;
	}
    
	/** 
	 * 获取设备ID
	 */
    public static String getDeviceId(Context context) {
    	
    	TelephonyManager tm = (TelephonyManager) context .getSystemService(Context.TELEPHONY_SERVICE);
    	
    	String deviceId = tm.getDeviceId();
    	
    	// When TelephonyManager returns no device ID, the secure ANDROID_ID setting is returned
    	// instead.
    	if(deviceId==null)  {
    	return Settings.Secure.getString(context.getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID);
    	} else {
    	return deviceId;
    	}
    
    
    }
    
    /** 
	 * 判断是否为移动号码
	 */
    public static Boolean isChinaMobile(Context mainContext) {
    	
    	TelephonyManager tm = (TelephonyManager) mainContext.getSystemService(Context.TELEPHONY_SERVICE);
    	String imsi= tm.getSubscriberId();
    	
    	// A null subscriber ID counts as no match; otherwise only the start of the ID is compared
    	// with the fixed prefixes below. isTelecomMobile and isUnicomMobile follow the same
    	// pattern with their own prefixes.
    	if (imsi == null) {
            return false;
        } else if (imsi.startsWith("46000")) {
            return true;
        } else if (imsi.startsWith("46002")) {
        	return true;
        } else if (imsi.startsWith("46007")) {
        	return true;
        } else {
            return false;
        }
	}
    
    /** 
	 * 判断是否为电信号码
	 */
    public static Boolean isTelecomMobile(Context  mainContext) {
    	
    	TelephonyManager tm = (TelephonyManager) mainContext.getSystemService(Context.TELEPHONY_SERVICE);
    	String imsi= tm.getSubscriberId();
    	
    	if (imsi == null) {
            return false;
        } else if (imsi.startsWith("46003")) {
            return true;
        }else if (imsi.startsWith("46005")) {
        	return true;
        }else {
            return false;
        }
	}
	
    /** 
	 * 判断是否为联通号码
	 */
    public static Boolean isUnicomMobile(Context  mainContext) {
    	TelephonyManager tm = (TelephonyManager) mainContext.getSystemService(Context.TELEPHONY_SERVICE);
    	String imsi= tm.getSubscriberId();
    	
    	if (imsi == null) {
            return false;
        } else if (imsi.startsWith("46001")) {
            return true;
        }else if (imsi.startsWith("46006")) {
        	return true;
        }else {
            return false;
        }
	}
    
    
    /** 
	 * 判断是否存在SIM卡
	 */
    public static Boolean hasSimCard(Context  mainContext) {
    	TelephonyManager tm = (TelephonyManager) mainContext.getSystemService(Context.TELEPHONY_SERVICE);
        Boolean result = true;
        int simState = tm.getSimState();

        // Only SIM_STATE_READY yields true; absent, unknown, PIN- or PUK-locked, network-locked
        // and any other state all yield false.
        switch (simState) {
        case TelephonyManager.SIM_STATE_READY:
            result = true;
            break;
        case TelephonyManager.SIM_STATE_ABSENT:
            result = false;
            break;
        case TelephonyManager.SIM_STATE_UNKNOWN:
            result = false;
            break;
        case TelephonyManager.SIM_STATE_PIN_REQUIRED:
            result = false;
            break;
        case TelephonyManager.SIM_STATE_PUK_REQUIRED:
            result = false;
            break;
        case TelephonyManager.SIM_STATE_NETWORK_LOCKED:
            result = false;
            break;
        default:
            result = false;
            break;
        }
        return result;
	}
    
    /** 
	 * 判断是否网络且接
	 */
    public static boolean isConnect(Context context) {
        try {
            ConnectivityManager connectivity = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivity != null) {
                NetworkInfo info = connectivity.getActiveNetworkInfo();
                // Connected means an active network that both reports isConnected and has state
                // CONNECTED; any exception thrown along the way is logged and reported as not
                // connected.
                if (info != null && info.isConnected()) {
                    if (info.getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
        } catch (Exception e) {
            Log.v("error", e.toString());
        }
        return false;
    }
    
    /** 
	 *购买失败公共入口
	 */
    public static void payFailed(int paymentID){
    	
    }
    
    /** 
	 *购买成功公共入口
	 */
    public static void paySuccessed(int paymentID){
    
    	// When no gold value has been stored yet, the read defaults to 100, so buying ID 3 first
    	// stores 100 + 50 = 150.
    	Cocos2dxHelper.setIntegerForKey("gold", Cocos2dxHelper.getIntegerForKey("gold", 100)+getProducterNumber(paymentID));//每次购买，先获取自身的值，然后加上购买得到的值，再存放到本地。
		 
    	// Which item was bought is read from MMPay.id, set by MMPay.pay, rather than from
    	// paymentID. The flag is written and committed only once, and after that Payment.pay
    	// refuses item 1.
    	if(MMPay.id==1){ //1代表购买礼包
    		if(!AppActivity.preferences.getBoolean("isFirstBuy", false)){
    			AppActivity.editor.putBoolean("isFirstBuy", true);//将第一次购买置为true
    			AppActivity.editor.commit();
    		}	
    	}
    }
    
    /** 
	 *取消购买公共入口
	 */
    public static void payCancel(int paymentID){
    	
    }
    
    /**
     * Bound to the main looper when the class loads, so runnables posted here run on the UI thread
     * whichever thread posts them.
     */
    public static Handler mhandler = new Handler(Looper.getMainLooper());
    
    /**
	 * 当前线程转到UI主线程
	 */
	public static void toMainThreadForRun(Runnable rThread) {
		mhandler.post(rThread);
	}
	
	/**
	 * 当前线程转到UI主线程
	 */
	public static void toMainThreadForDisplay(Activity act,String s) {
		// A toast has to be shown from the UI thread, so it is posted; this method returns before
		// the toast appears.
		toMainThreadForRun(new Runnable() {
			@Override
			public void run() {
				Toast.makeText(act, s, Toast.LENGTH_LONG).show();
			}
		});
	}
   
}
