/*
 * Plays looping background music through one MediaPlayer loaded from an asset, and short effects
 * through a SoundPool indexed by position in a clip table. Both use the music stream of the
 * AudioManager. The static fields are shared state: mMediaPlayer is replaced on each
 * playSoundEffect-free playSound call, audioManager is filled in lazily, and prePath lets
 * startSound play the last track again after hideSound. Each path reaches
 * MainActivity.mainactivty, so that activity must be set before any call.
 */
package com.teldafen.paopaonvshen;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.view.KeyEvent;

import java.io.IOException;
import java.util.HashMap;

public class Sound {
    /**
     * The one active music player, or null after close.
     */
    public static MediaPlayer mMediaPlayer      = null;
    /**
     * Set by createSound, playSoundEffect and upDownkey; until then SetMusicVolume only records
     * the level.
     */
    public static AudioManager audioManager     = null;
    public static int    soundLevel             = 0;
    public static boolean    isOpenSound        = true;
    public static boolean    isOpenEffect       = true;
    /**
     * Set by playSound even when isOpenSound is false, so startSound can play the track later.
     */
    public static String     prePath            = "";   //上一首音乐的路径
    public static SoundPool  sp                 = null;
    /**
     * Maps each clip's index in the table given to initSoundEffect to the sample id that SoundPool
     * returned for it.
     */
    public static HashMap<Integer, Integer> spMap = null;
    
    /**
     * @Title 音乐创建
     * @Description
     * @param MIDIPath 音乐文件的路径
     * @param type audio/midi音乐类型
     */
    private static void createSound(String MIDIPath, String type) {
        mMediaPlayer = new MediaPlayer();                                                   //创建MediaPlayer实例
        audioManager = (AudioManager) MainActivity.mainactivty.getSystemService(Context.AUDIO_SERVICE);
        AssetManager asm = MainActivity.mainactivty.getAssets();                            //AssetManager管理应用程序的asset文件和目录
        try {
            AssetFileDescriptor afd = asm.openFd(MIDIPath);                                 //获取音乐文件的句柄
            mMediaPlayer.reset();
            // Assets inside the package share one file, so the start offset and length select this
            // asset's bytes within it.
            mMediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            afd.close();
            // A synchronous prepare, so start can follow at once. After an IOException the player
            // stays unprepared, and the later start throws inside playSound's catch.
            mMediaPlayer.prepare();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    
    /**
     * @Title 播放背景音乐并记下其路径
     * @Description
     * @param path 要播放的音乐路径
     */
    public static void playSound(String path) {
        if (mMediaPlayer != null)
            close();
        prePath = path;
        try {
            if (isOpenSound) {
                createSound(path, "audio/midi");                                         //创建音乐
                // Reads the current music volume and applies it again, which also sets the ringer
                // mode back to normal.
                float audioCurrVolumn = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);    //当前媒体音量
                soundLevel = (byte) audioCurrVolumn;                                          //系统当前音量
                SetMusicVolume(soundLevel);
                start();
                setLoopCount(-1);
            }
        } catch (Exception err) {

        }
    }

    /**
     * The level is stored even when audioManager is null; the system volume changes only once it
     * has been set.
     */
    public static void SetMusicVolume(int level) {
        soundLevel = level;
        if (audioManager != null) {
            setMute(false);
            setLevel(level);
        }
    }

    public static int getLevel() {
        return audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
    }

    /**
     * Only pauses the player; startSound builds a new player from prePath instead of resuming this
     * one.
     */
    public static void hideSound(){
        stop();
    }
    
    public static void startSound(){
        // Restarts music only when the game state is above 1.
        if(GameSurfaceView.gamestate>1)
        playSound(prePath);
    }
    
    
    private static void stop() {
        try {
            if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
                mMediaPlayer.pause();
            }
        } catch (IllegalStateException e) {
            throw e;
        }
    }

    /**
     * Only -1 is handled; any other count leaves looping as it is.
     */
    private static void setLoopCount(int loopCount) {
        if (loopCount == -1) {
            mMediaPlayer.setLooping(true);
        }
    }

    private static void start() {
        mMediaPlayer.start();
    }

    /**
     * Needs a non-null player; playSound checks this before calling.
     */
    public static void close() {
        mMediaPlayer.release();
        mMediaPlayer = null;
    }

    /**
     * 设置静音与非静音
     * 
     * @param mute 静音与非静音
     */
    private static void setMute(boolean mute) {
        // Muting sets music volume to 0, silences the ringer and turns ringer and notification
        // vibration off. Unmuting only restores the normal ringer mode, not the volume or
        // vibration settings.
        if (mute) {
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
            audioManager.setRingerMode(AudioManager.RINGER_MODE_SILENT);
            audioManager.setVibrateSetting(AudioManager.VIBRATE_TYPE_RINGER, AudioManager.VIBRATE_SETTING_OFF);
            audioManager.setVibrateSetting(AudioManager.VIBRATE_TYPE_NOTIFICATION, AudioManager.VIBRATE_SETTING_OFF);
        } else {
            audioManager.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
        }
    }

    /**
     * 设置声音大小
     * 
     * @param level
     *            声音大小值
     */
    private static void setLevel(int level) {
        // A level of 0 or below mutes instead of setting the volume.
        if (level > 0) {
            System.out.println("level == "+level);
            audioManager.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, level, 0);
        } else {
            setMute(true);
        }
    }

    public static void initSoundEffect(String[] cliptable) {
        AssetManager asm = MainActivity.mainactivty.getAssets();
        try {
            // At most 5 effects play at once, on the music stream.
            sp=new SoundPool(5,AudioManager.STREAM_MUSIC,0);
            spMap = new HashMap<Integer, Integer>();
            for (int i = 0; i < cliptable.length; i++) {
                AssetFileDescriptor afd = asm.openFd(cliptable[i]);
                // SoundPool loads samples in the background, so an effect played right after init
                // may not sound yet. If one file fails to open, the loop stops, and clips loaded
                // before it stay in the map.
                spMap.put(i, sp.load(afd, i));
                afd.close();
                System.out.println(i);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * loopNumber is the total number of plays: 1 plays once (loop 0) and 3 plays three times (loop
     * 2); values below 1 play nothing.
     */
    public static void playSoundEffect(int sound, int loopNumber) {
        if(loopNumber<1||!isOpenEffect){
            return;
        }
        audioManager = (AudioManager) MainActivity.mainactivty.getSystemService(Context.AUDIO_SERVICE);
        float audioMaxVolumn = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        float audioCurrVolumn = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        //  按当前媒体音量占最大音量的比例播放
        float volumnRatio = audioCurrVolumn / audioMaxVolumn;
        if(sp!=null&&spMap!=null){
            sp
            .play(spMap.get(sound), volumnRatio,// 左声道音量  
                    volumnRatio,// 右声道音量  
                    1,// 优先级，0为最低  
                    loopNumber-1,// 循环次数，0为不循环，-1为永远循环  
                    1);// 回放速度，该值在0.5-2.0之间，1为正常速度
        }
    }
    
    /**
     * Steps the music volume for the volume keys and then applies it through SetMusicVolume. At 5,
     * volume down lowers the stream and sets 4. At 0, nothing is lowered, and SetMusicVolume(0)
     * mutes. At 15, volume up is ignored, because the cap is fixed at 15 and not read from the
     * stream maximum.
     */
    public static void upDownkey(int keyCode){
        if(!(isOpenSound||isOpenEffect)) return;
        audioManager = (AudioManager) MainActivity.mainactivty.getSystemService(Context.AUDIO_SERVICE);
        float audioCurrVolumn = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        soundLevel = (byte) audioCurrVolumn;
        if ((keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) && (soundLevel > 0)) {
            soundLevel--;
            audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC,
                    AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI | AudioManager.FLAG_PLAY_SOUND);

        }
        if ((keyCode == KeyEvent.KEYCODE_VOLUME_UP) && (soundLevel < 15)) {
            soundLevel++;
            audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC,
                    AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI | AudioManager.FLAG_PLAY_SOUND);
        }     
        SetMusicVolume(soundLevel);
    }
}
