package com.jalvevex.hongxin.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalvevex.hongxin.R;

/**
 * The cart tab of the shop main screen; the cart itself is not part of this code, so the tab shows
 * its title and an empty cart.
 */
public class ShopCarFragment extends Fragment {

    /**
     * The framework needs this empty public constructor to recreate the fragment after a restore.
     */
    public ShopCarFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the view to the container
        // itself.
        return inflater.inflate(R.layout.fragment_shop_car, container, false);
    }
}
