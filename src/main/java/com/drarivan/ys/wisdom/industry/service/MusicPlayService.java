/*
 * Bound service that plays one CompanyAudioInfo at a time through a single MediaPlayer and
 * announces start, stop and completion as local broadcasts. Clients obtain the instance through
 * MusicBinder.getService and call playMusic, stopPlay or pausePlay, or nextMusic and frontMusic
 * after setSongs. A receiver registered in onCreate listens for the pause action and toggles the
 * current song. The fields song and isPause are shared by these paths: after stopPlay pauses a
 * song, a playMusic call with the same URL resumes it instead of reloading.
 */
package com.drarivan.ys.wisdom.industry.service;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Binder;
import android.os.IBinder;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;

import com.drarivan.ys.wisdom.industry.entry.CompanyAudioInfo;

import java.io.IOException;
import java.util.List;

public class MusicPlayService extends Service {
    public static final String BROAD_MUSIC_START_PLAY_MSG = "com.ytzh.stuapp.main.service.music.start.play";
    public static final String BROAD_MUSIC_STOP_PLAY_MSG = "com.ytzh.stuapp.main.service.music.stop.play";
    public static final String BROAD_MUSIC_PLAY_COMPLETION_MSG = "com.ytzh.stuapp.main.service.music.play.completion";
    public static final String BROAD_MUSIC_PAUSE_PLAY_MSG = "com.ytzh.stuapp.main.service.music.pause.play";
    private final IBinder mBinder = new MusicBinder();
    private MediaPlayer mMediaPlayer = null;
    /**
     * Last saved position, in the milliseconds MediaPlayer uses; set on pause and seek, and
     * returned by getCurrent while nothing is playing.
     */
    private int mCurrentTime = 0;
    /**
     * Index into songs; -1 means nothing was picked yet, so the first nextMusic call lands on
     * index 0.
     */
    private int mCurrentItem = -1;
    private Context mContext;
    /**
     * Static copy of the corpId of the song most recently passed to playMusic, readable without
     * binding to the service.
     */
    public static int corpId = 0;
    /**
     * True only after the current song was paused by stopPlay or the toggle receiver; cleared on
     * completion and on a full stop.
     */
    private boolean isPause = false;
    private CompanyAudioInfo song;
    private List<CompanyAudioInfo> songs;

    private LocalBroadcastManager mBroadManager;
    private IntentFilter mPauseFilter = new IntentFilter();
    BroadcastReceiver mPauseReceive = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // When idle, it clears isPause before calling playMusic, so the song is loaded again
            // from its URL rather than resumed. When playing, it calls stopPlay with the current
            // song, which takes the pause branch.
            if (intent.getAction().equals(BROAD_MUSIC_PAUSE_PLAY_MSG)) {
                if (!isPlaying()) {
                    isPause = false;
                    playMusic(song);
                } else {
                    isPause = true;
                    stopPlay(song);
                }
            }
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        if (mMediaPlayer == null) {
            mMediaPlayer = new MediaPlayer();
        }
        mBroadManager = LocalBroadcastManager.getInstance(this);
        mPauseFilter.addAction(BROAD_MUSIC_PAUSE_PLAY_MSG);
        registerReceiver(mPauseReceive, mPauseFilter);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.i("Service", "Received start id " + startId + ": " + intent);

        return START_STICKY; // run until explicitly stopped.
    }

    @Override
    public void onDestroy() {
        // A playing player is stopped first so listeners receive a stop broadcast with isPause
        // false; the receiver is unregistered only when a player exists.
        if (mMediaPlayer != null) {
            if (mMediaPlayer.isPlaying()) {
                stopPlay(null);
            }
            mMediaPlayer.release();
            mMediaPlayer = null;

            unregisterReceiver(mPauseReceive);
        }
    }

    public int getCurrent() {
        return mMediaPlayer.isPlaying() ? mMediaPlayer.getCurrentPosition() : mCurrentTime;
    }

    public void movePlay(int progress) {
        // progress is a position in milliseconds; it is also stored so getCurrent reports it while
        // paused.
        mMediaPlayer.seekTo(progress);
        mCurrentTime = progress;
    }

    public void playMusic(CompanyAudioInfo song) {
        corpId = song.getCorpId();
        // The start broadcast goes out before preparation; if setDataSource fails, a stop
        // broadcast follows it.
        Intent intent = new Intent(BROAD_MUSIC_START_PLAY_MSG);
        intent.putExtra("song", song);
        mBroadManager.sendBroadcast(intent);
        // Resumes from the paused position without preparing again, but only when paused and the
        // URL matches the stored song.
        if (isPause && song.getVoiceUrl().equals(this.song.getVoiceUrl())) {
            mMediaPlayer.start();
        } else {
            this.song = song;
            try {
                if (mMediaPlayer == null) {
                    mMediaPlayer = new MediaPlayer();
                    mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                }
                // reset returns the player to its idle state, so setDataSource is allowed whatever
                // state an earlier play or stop left it in.
                mMediaPlayer.reset();
                mMediaPlayer.setDataSource(song.getVoiceUrl());
                // Preparation runs in the background; playback starts only in onPrepared, so start
                // never runs on an unprepared player.
                mMediaPlayer.prepareAsync();
                mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        mp.start();
                    }
                });
                mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        isPause = false;
                        // Completion clears the pause flag and broadcasts, but does not move on to
                        // the next song in the list.
                        mBroadManager.sendBroadcast(new Intent(BROAD_MUSIC_PLAY_COMPLETION_MSG));
                        Log.d("test", "音乐播放完毕，发送广播");
                    }
                });
            } catch (IOException e) {
                Log.d("test", "service中播放音乐异常：" + e.toString());
                // Only an IOException from setDataSource lands here; listeners get a stop
                // broadcast with isPause false for the song that failed.
                Intent stop = new Intent(BROAD_MUSIC_STOP_PLAY_MSG);
                stop.putExtra("song", song);
                stop.putExtra("isPause", false);
                mBroadManager.sendBroadcast(stop);
            }
        }
    }

    public boolean isPlaying() {
        return mMediaPlayer.isPlaying();
    }

    public void pausePlay() {
        // Toggles playback without sending a broadcast and without changing isPause.
        if (mMediaPlayer.isPlaying()) {
            mCurrentTime = mMediaPlayer.getCurrentPosition();
            mMediaPlayer.pause();
        } else {
            mMediaPlayer.start();
        }
    }

    public void stopPlay(CompanyAudioInfo song) {
        // Does nothing unless something is playing. The same URL as the current song pauses it and
        // sets isPause. A null or different song stops the player fully, and playMusic must reset
        // it before the next play.
        if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
            if (song != null &&
                    ((song.getVoiceUrl().equals(this.song.getVoiceUrl())))) {
                mCurrentTime = mMediaPlayer.getCurrentPosition();
                mMediaPlayer.pause();
                isPause = true;
            } else {
                mMediaPlayer.stop();
                isPause = false;
            }
            Intent intent = new Intent(BROAD_MUSIC_STOP_PLAY_MSG);
            // The broadcast always carries the current song, not the argument.
            intent.putExtra("song", this.song);
            intent.putExtra("isPause", isPause);
            mBroadManager.sendBroadcast(intent);
        }
    }

    public void nextMusic() {

        // Wraps to the start, so with 3 songs index 2 becomes 3 and then 0. setSongs must have
        // been called first.
        if (++mCurrentItem >= songs.size()) {
            mCurrentItem = 0;
        }
        playMusic(songs.get(mCurrentItem));
    }

    public void frontMusic() {
        Log.v("itme", mCurrentItem + "hree");
        // Wraps to the end, so with 3 songs index 0, or the unset -1, becomes 2.
        if (--mCurrentItem < 0) {
            mCurrentItem = songs.size() - 1;
        }
        playMusic(songs.get(mCurrentItem));
    }

    public void setContext(Context context) {
        mContext = context;
    }

    public MediaPlayer getmMediaPlayer() {
        return mMediaPlayer;
    }

    public void setmMediaPlayer(MediaPlayer mPlayer) {
        this.mMediaPlayer = mPlayer;
    }

    public int getCurrentListItme() {
        return mCurrentItem;
    }

    public void setCurrentListItme(int currentListItme) {
        this.mCurrentItem = currentListItme;
    }

    public int getDuration() {
        return mMediaPlayer.getDuration();
    }

    /**
     * Class used for the client Binder.
     */
    public class MusicBinder extends Binder {
        public MusicPlayService getService() {
            // Return this instance of MusicPlayService so clients can call public methods
            return MusicPlayService.this;
        }
    }

    public List<CompanyAudioInfo> getSongs() {
        return songs;
    }

    /**
     * Keeps the given list reference; nextMusic and frontMusic index into it directly.
     */
    public void setSongs(List<CompanyAudioInfo> songs) {
        this.songs = songs;
    }
}
