package com.tbruyelle.rxpermissions;

import android.app.Activity;
import android.app.Fragment;
import android.content.pm.PackageManager;

import rx.Observable;
import rx.Subscriber;

/**
 * Stand-in for RxPermissions 0.9 (RxJava 1): asks Android for permissions through the Activity and
 * emits one Boolean, true only when every permission is granted. When all are held already the
 * answer comes at once; otherwise a headless fragment requests them and answers from
 * onRequestPermissionsResult.
 */
public class RxPermissions {
    private static final String TAG = "RxPermissions";
    private final Activity activity;

    public RxPermissions(Activity activity) {
        this.activity = activity;
    }

    public Observable<Boolean> request(String... permissions) {
        return Observable.unsafeCreate(subscriber -> {
            for (String p : permissions) {
                if (activity.checkSelfPermission(p) != PackageManager.PERMISSION_GRANTED) {
                    RequestFragment f = new RequestFragment();
                    f.permissions = permissions;
                    f.subscriber = subscriber;
                    activity.getFragmentManager().beginTransaction().add(f, TAG).commitAllowingStateLoss();
                    return;
                }
            }
            subscriber.onNext(true);
            subscriber.onCompleted();
        });
    }

    /** Requests the permissions once it is added and removes itself after the answer. */
    public static class RequestFragment extends Fragment {
        String[] permissions;
        Subscriber<? super Boolean> subscriber;

        @Override
        public void onCreate(android.os.Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (permissions == null) {
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            requestPermissions(permissions, 42);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            boolean granted = grantResults.length > 0;
            for (int r : grantResults) {
                granted &= r == PackageManager.PERMISSION_GRANTED;
            }
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            subscriber.onNext(granted);
            subscriber.onCompleted();
        }
    }
}
