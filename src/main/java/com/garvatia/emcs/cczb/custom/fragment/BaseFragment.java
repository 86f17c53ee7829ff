package com.garvatia.emcs.cczb.custom.fragment;

import android.content.Intent;
import android.support.v4.app.Fragment;

/**
 * Base for the app's fragments; activity results are ignored unless a subclass overrides this.
 */
public abstract class BaseFragment extends Fragment {
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // no default handling; subclasses override as needed
    }
}
