package com.bx.xmsdk;

import android.annotation.SuppressLint;
import android.graphics.Matrix;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;

import java.util.Timer;
import java.util.TimerTask;

public class XMActivity extends AppCompatActivity {
    public CampaignFragment fragment;

    public ImageView imageView;
    private Timer timer;
    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bxad_xmactivity);

        // Either extra is null when the launching intent does not carry it; the values go to the
        // fragment unchanged.
        fragment = CampaignFragment.newInstance(getIntent().getStringExtra("userId"));
        fragment.setPlaceId(getIntent().getStringExtra("placeId"));
        CampaignCallback callback = XMSdk.callback;
        if (callback != null){
            fragment.setCallback(callback);
            // The fragment is handed to the static callback so the host can reach it; onDestroy
            // clears that callback again.
            XMSdk.callback.getFragment(fragment);
        }

        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // replace, not add: a page restored after a rotation lost its placeId and callback.
        fragmentTransaction.replace(R.id.frame_layout,fragment);
        // commitAllowingStateLoss lets the replace go through even if the activity state was
        // already saved.
        fragmentTransaction.commitAllowingStateLoss();
        imageView = findViewById(R.id.btnIamgeView);
        imageView.setOnTouchListener((view, motionEvent) -> onViewTouch(view, motionEvent));
        // The button image is revealed 1500 ms after creation; the timer thread cannot touch
        // views, so the change is posted to the UI thread.
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(()->{
                    showImageView();
                });
            }
            private void showImageView(){
                imageView.setVisibility(View.VISIBLE);
            }
        },1500);

    }
    private boolean onViewTouch(View view, MotionEvent motionEvent) {
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_UP:
                onImageTouch(motionEvent);
                break;
        }
        // Consuming every event, ACTION_DOWN included, is what makes the view receive the later
        // ACTION_UP of the same gesture.
        return true;
    }

    // Left part of the button image reloads the page, the rest goes back
    public final void onImageTouch(MotionEvent touch) {
        float x = touch.getX();
        float y = touch.getY();
        float[] pts = new float[2];

        // Inverting the image matrix maps the touch from view pixels back to drawable pixels, so
        // the 130 threshold holds at any image scaling. If the matrix cannot be inverted, the
        // inverse stays identity and raw view coordinates are used.
        Matrix imageMatrix = imageView.getImageMatrix();
        Matrix inverse = new Matrix();
        imageMatrix.invert(inverse);
        inverse.mapPoints(pts, new float[]{x, y});
        int drawableX = (int) pts[0];
        if (drawableX < 130){
            if (fragment!=null){
                fragment.mWebView.reload();
            }
        }else {
            onBackPressed();
        }

    }
    @Override
    public void onBackPressed() {
        if (fragment!=null){
            // The screen closes only when the fragment reports success; on failure, or with no
            // fragment, back does nothing.
            fragment.backButtonClick(new CampaignFragment.CallBack() {
                @Override
                public void onSuccess(String msg) {
                    XMActivity.super.onBackPressed();
                }

                @Override
                public void onFailure(String code, String msg) {

                }
            });
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // A screen closed within the 1500 ms leaves no timer thread behind to touch its views.
        timer.cancel();
        XMSdk.callback = null;
    }
}
