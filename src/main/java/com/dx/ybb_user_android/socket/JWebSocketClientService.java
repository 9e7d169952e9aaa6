/*
 * Keeps a WebSocket to the server open from a Service and turns incoming order messages into
 * system notifications, a sound and EventBus events. onStartCommand calls connect, which closes
 * any old client, builds a new one with a message handler and connects it on a background thread.
 * It then starts a heartbeat on a Handler that every 10 s reconnects a closed client, or connects
 * again when the field is null. The client field is shared by the heartbeat, the connect and
 * reconnect threads and onDestroy, which stops the heartbeat and clears the field. A partial wake
 * lock is held from the first start until the service is destroyed.
 */
package com.dx.ybb_user_android.socket;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.PowerManager;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dx.ybb_user_android.AppConstants;
import com.dx.ybb_user_android.YbbApplication;
import com.dx.ybb_user_android.api.AppConfig;
import com.dx.ybb_user_android.bean.MessageWrap;
import com.dx.ybb_user_android.utils.NotifycationUtils;
import com.dx.ybb_user_android.utils.SharedPreferenceUtil;

import org.java_websocket.handshake.ServerHandshake;

import java.io.IOException;
import java.net.URI;

import org.greenrobot.eventbus.EventBus;

public class JWebSocketClientService extends Service {
    /**
     * Public so a caller that reaches the service through LocalBinder can use the socket; connect
     * replaces it and closeClient sets it to null.
     */
    public JWebSocketClient client;

    private LocalBinder binder = new LocalBinder();
    PowerManager.WakeLock wakeLock;//锁屏唤醒

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }


    /**
     * Binder for binding within the same process: getService returns this service instance itself,
     * so callers work on its fields directly.
     */
    public class LocalBinder extends Binder {
        public JWebSocketClientService getService() {
            return JWebSocketClientService.this;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        connect();

        // The first heartbeat check runs 10 s after the start command; an earlier command's check
        // is dropped, so one chain runs.
        handler.removeCallbacks(heartbeatTask);
        handler.postDelayed(heartbeatTask, 10000);
        acquireWakeLock();
        // START_STICKY asks the system to recreate the service after it is killed, which runs
        // onStartCommand again and so connects again.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        // closeClient clears the field even when closing throws, so nothing later uses a dead
        // client. The heartbeat stops with the service and the wake lock is let go.
        handler.removeCallbacks(heartbeatTask);
        closeClient();
        if (wakeLock != null) wakeLock.release();
        super.onDestroy();
    }

    /**
     * When started, it stops itself at once, and it refuses binding by returning null.
     */
    public static class GrayInnerService extends Service {

        @Override
        public int onStartCommand(Intent intent, int flags, int startId) {
            stopSelf();
            return super.onStartCommand(intent, flags, startId);
        }

        @Override
        public IBinder onBind(Intent intent) {
            return null;
        }
    }

    @SuppressLint("InvalidWakeLockTag")
    private void acquireWakeLock() {
        // The lock is created and acquired only on the first call, so repeated start commands hold
        // it once and the single release in onDestroy matches that hold.
        if (null == wakeLock) {
            PowerManager pm = (PowerManager) this.getSystemService(Context.POWER_SERVICE);
            wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK | PowerManager.ON_AFTER_RELEASE, "PostLocationService");
            if (null != wakeLock) {
                wakeLock.acquire();
            }
        }
    }


    /**
     * Built with no Looper argument, so it posts to the looper of the thread that creates the
     * service, the main thread, and heartbeatTask runs there.
     */
    private Handler handler = new Handler();

    private Runnable heartbeatTask = new Runnable() {
        public void run() {
            Log.e(JWebSocketClientService.class.getSimpleName(), "心跳包检测websocket连接状态");
            if (client != null) {
                if (client.isClosed()) {
                    // reconnect removes queued heartbeat posts, but the postDelayed after this
                    // branch queues the next check, so the 10 s chain keeps going.
                    reconnect();
                }
            } else {
                connect();
            }
            //每隔一定的时间，对长连接进行一次心跳检测
            handler.postDelayed(this, 10000);
        }
    };

    /**
     * 开启重连
     */
    private void reconnect() {
        handler.removeCallbacks(heartbeatTask);
        // client.reconnectBlocking() declares InterruptedException, so it runs on a fresh thread rather than the
        // main-thread handler. Each reconnect starts a new thread.
        new Thread() {
            @Override
            public void run() {
                try {
                    Log.e("JWebSocketClientService", "开启重连");
                    // Reads the client field when this thread runs, so it acts on whichever client
                    // is current at that moment and blocks until the handshake succeeds or fails.
                    client.reconnectBlocking();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }

    /**
     * Swallows any exception from close so that connect can still build a new client and onDestroy
     * can still finish.
     */
    private void closeClient() {
        try {
            if (client != null) {
                client.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            client = null;
        }
    }

    /**
     * 连接websocket
     */
    private void connectInBackground() {
        new Thread() {
            @Override
            public void run() {
                try {
                    // connectBlocking waits for the handshake, so it stays off the main thread;
                    // connect assigns client before starting this thread, because the thread reads
                    // the field.
                    client.connectBlocking();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }

    private void connect() {
        // A connection from an earlier start command is closed before the new one replaces it.
        closeClient();
        // 日志中不输出token
        Log.e("长链接地址",AppConfig.socketUrl+SharedPreferenceUtil.getString(getApplicationContext(),"userId", "")+"?token=***&tags=2");
        // The address is socketUrl plus the stored userId, then the stored token and a tags
        // parameter in the query string; the log line above prints it with the token masked.
        URI uri = URI.create(AppConfig.socketUrl+SharedPreferenceUtil.getString(getApplicationContext(),"userId","")+"?token="+SharedPreferenceUtil.getString(YbbApplication.getAppContext(), AppConstants.tokenKey,"")+"&tags=2");
        client = new JWebSocketClient(uri) {

            @Override
            public void onMessage(String message) {
                Log.e("JWebSocketClientService", "收到的消息：" + message);
                // Messages without a "msg" key are only logged. For example, {"msg":{"msgId":2}}
                // gives the text "司机已接单" and plays the sound, then posts OrderStatusChange
                // carrying the msg object's JSON text, then refreshOrderList.
                JSONObject jsonObject = JSON.parseObject(message);
                if (jsonObject.containsKey("msg")) {
                    String msg = jsonObject.getString("msg");
                    // The same "msg" value is read twice: as text for the event payload and as an
                    // object for its msgId.
                    int msgId = jsonObject.getJSONObject("msg").getIntValue("msgId");
                    //开启系统通知
                    NotifycationUtils.sendNotification(getApplicationContext(),"消息通知",getNotificationText(msgId));
                    //通知界面更新订单状态
                    EventBus.getDefault().post(new MessageWrap("OrderStatusChange",msg));
                    //通知界面更新"我的订单"列表
                    EventBus.getDefault().post(MessageWrap.getInstance("refreshOrderList"));
                }

            }

            @Override
            public void onOpen(ServerHandshake handshakedata) {
                // Calls JWebSocketClient.onOpen first, which logs "onOpen()".
                super.onOpen(handshakedata);
                Log.e("JWebSocketClientService", "websocket连接成功");
            }
        };
        connectInBackground();
    }

    /**
     * 获取系统通知的文字显示内容
     */
    private String getNotificationText(int msgId){
        // An id other than 2, 3, 6 or 10 leaves the text empty, and the caller still sends a
        // notification with it.
        String notificationText = "";
        switch (msgId){
            case 2 :
                notificationText = "司机已接单";
                //播放接单提醒音效
                playOrderSound();
                break;
            case 3 :
                notificationText = "司机已上传接货照片";
                break;
            case 6 :
                notificationText = "司机已上传卸货照片";
                break;
            case 10 :
                notificationText = "订单已完成";
                break;
            default:
                break;
        }
        return notificationText;
    }

    /**
     * 将媒体音量调至最大并播放接单提示音，播完恢复原音量
     */
    private void playOrderSound(){
        final AudioManager audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        // The current music volume is saved before it is raised to the maximum, so that the
        // completion listener can restore it.
        final int currVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC,audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC),0);
        MediaPlayer player = null;
        try {
            AssetFileDescriptor afd = getApplicationContext().getAssets().openFd("voice_order_received.mp3");
            player = new MediaPlayer();
            player.setAudioStreamType(AudioManager.STREAM_MUSIC);
            player.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            // The player is released and the saved volume restored only when playback reaches its
            // end.
            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    mp.release();
                    audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, currVolume, 0);
                }
            });
            // prepare is synchronous, so the asset is loaded on the calling thread, the socket's
            // message callback, before playback starts.
            player.prepare();
            player.start();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
