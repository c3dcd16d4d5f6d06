// Stand-in for AndroidX Fragment over the framework's Fragment; its callbacks call the decompiled lifecycle methods.
package b.l.b;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class m extends Fragment {
    public c0 t_2;
    public Bundle h;
    public View H;
    public boolean F;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        t_2 = new c0(getFragmentManager());
        h = getArguments();
        R(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        U(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        H = X(inflater, container, savedInstanceState);
        return H;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        q0(view, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        l0();
    }

    @Override
    public void onPause() {
        super.onPause();
        h0();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Z();
        H = null;
    }

    public void R(Context context) {
        F = true;
    }

    public void U(Bundle savedInstanceState) {
        F = true;
    }

    public View X(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void q0(View view, Bundle savedInstanceState) {
    }

    public void l0() {
        F = true;
    }

    public void h0() {
        F = true;
    }

    public void Z() {
        F = true;
    }

    public void G0(boolean hasMenu) {
        setHasOptionsMenu(hasMenu);
    }

    public final String K(int resId) {
        return getString(resId);
    }

    public Context l() {
        return getContext();
    }

    public final Resources G() {
        return getResources();
    }

    public void H0(Intent intent) {
        startActivity(intent);
    }

    public Activity J0() {
        Activity activity = getActivity();
        if (activity == null) throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        return activity;
    }

    public final Context K0() {
        return J0();
    }
}
