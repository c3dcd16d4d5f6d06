/*
 * Plays one video named in the launching intent inside an ExoVideoView. On Android 10 and up the
 * extra "path" is read, and below that the extra "uri"; the string is parsed into a UriSource.
 * When the string is present, onCreate builds a player from a renderers factory, a track selector
 * and a bandwidth meter, attaches listeners and the controller, then gives it a media source made
 * for that uri. The lifecycle methods act on videoView.k only when both the view and k exist:
 * d(false) on pause and stop, and d with videoView.g() on resume.
 */
package com.Downloader.VideoDownloader;

import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import c.c.b.b.f1.t;
import c.c.b.b.j1.o;
import c.c.b.b.v0;
import c.c.b.b.z;
import app.player.media.MediaSourceProvider;
import app.player.media.PlayerEventListener;
import app.player.media.UriSource;
import app.player.controls.PlayerController;
import app.ads.PlayerActivityListener;

import com.jarvanmo.exoplayerview.ui.ExoVideoView;

public class PlayerActivity extends AppCompatActivity {

    public ExoVideoView videoView;
    public String videoPath;
    public UriSource mediaItem;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_player);

       videoView  =  findViewById(R.id.videoView);

        // With no extras or no matching string, no player is built and only the orientation setup
        // below runs.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {

                videoPath = bundle.getString("path");

            } else {
                videoPath = bundle.getString("uri");
            }
            Log.e("LOG",  "uri/path" + videoPath);

            if (videoPath != null){

                mediaItem = new UriSource(Uri.parse(videoPath));

                // Release any previous player and build a new one for this source
                ExoVideoView view = videoView;
                view.f();
                MediaSourceProvider sourceFactory = new MediaSourceProvider(view.getContext().getApplicationContext());
                if (view.k != null) {
                    view.f();
                }
                z renderersFactory = new z(view.getContext());
                renderersFactory.b = 0;
                // Each write to a playerBuilder field is preceded by the same check on
                // !playerBuilder.i, and i is set to true just before the player is constructed
                // from the builder's fields.
                v0.b_2 playerBuilder = new v0.b_2(view.getContext(), renderersFactory);
                c.c.b.b.h1.a_2.d selectionFactory = new c.c.b.b.h1.a_2.d();
                c.c.b.b.h1.c_2 trackSelector = new c.c.b.b.h1.c_2(view.getContext(), new c.c.b.b.h1.a_2.d());
                c.c.b.b.h1.c_2 firstTrackSelector = new c.c.b.b.h1.c_2(view.getContext(), selectionFactory);
                c.c.b.b.i1.c_2.e(!playerBuilder.i);
                playerBuilder.d = firstTrackSelector;
                c.c.b.b.i1.c_2.e(!playerBuilder.i);
                playerBuilder.d = trackSelector;
                o.a_2 meterBuilder = new o.a_2(view.getContext());
                o bandwidthMeter = new o(meterBuilder.a, meterBuilder.b, meterBuilder.c_4, meterBuilder.d, meterBuilder.e_3);
                c.c.b.b.i1.c_2.e(!playerBuilder.i);
                playerBuilder.f = bandwidthMeter;
                c.c.b.b.i1.c_2.e(!playerBuilder.i);
                playerBuilder.i = true;
                v0 player = new v0(playerBuilder.a, playerBuilder.b, playerBuilder.d, playerBuilder.e_3, playerBuilder.f, playerBuilder.g, playerBuilder.c_4, playerBuilder.h);
                // Both the view and the source factory's listener are registered on the player;
                // the factory's listener is also added to player.i directly.
                player.q(view.i);
                player.q(sourceFactory.listener);
                PlayerEventListener sourceListener = sourceFactory.listener;
                player.i.add(sourceListener);
                view.setPlayer(player);
                PlayerController controller = view.h;
                // The controller gets the media source only when the view has one.
                if (controller != null) {
                    controller.setMediaSource(mediaItem);
                }
                t mediaSource = sourceFactory.createMediaSource(mediaItem.uri, null);
                view.k.z(mediaSource);
                view.k.b(0L);
                view.k.d(view.g());
            }


        }

        // The back control is shown only in landscape; in every other orientation it is hidden.
        if(getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE){

            videoView.a(R.id.exo_player_controller_back, View.VISIBLE);
        }else{
            videoView.a(R.id.exo_player_controller_back, View.GONE);
        }

       videoView.setOrientationListener(new PlayerActivityListener(this));

    }

    @Override
    public void onDestroy() {
        // Only leaving for good releases the player; onPause and onStop just hold playback, and
        // onResume lets it go on.
        if (videoView != null) videoView.f();
        super.onDestroy();
    }

    @Override
    public void onStop()
    {
        // Same call as onPause, with the same guard against a missing view or player.
        if (videoView != null && videoView.k != null) videoView.k.d(false);
        super.onStop();
    }

    @Override
    public void onPause(){
        if (videoView != null && videoView.k != null) videoView.k.d(false);
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (videoView != null && videoView.k != null) videoView.k.d(videoView.g());
    }
}
