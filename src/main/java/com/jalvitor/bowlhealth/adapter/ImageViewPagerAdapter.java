/*
 * Pages through a list of image URLs with one fragment per image, each showing its picture fitted
 * inside the page through Glide.
 */
package com.jalvitor.bowlhealth.adapter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

/**
 * Big-picture pager: one page per image URL, each an ImageView that Glide fills.
 */
public class ImageViewPagerAdapter extends FragmentStatePagerAdapter {
    /**
     * Held as passed in, not copied; getCount and getItem read it directly.
     */
    private final ArrayList<String> imageList;

    public ImageViewPagerAdapter(FragmentManager fragmentManager, ArrayList<String> imageList) {
        super(fragmentManager);
        this.imageList = imageList;
    }

    @Override
    public Fragment getItem(int i) {
        // The URL travels in the arguments bundle, which the framework keeps when it re-creates
        // the fragment, rather than in a field.
        ImageFragment fragment = new ImageFragment();
        Bundle bundle = new Bundle();
        bundle.putString("url", imageList.get(i));
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getCount() {
        return imageList.size();
    }

    /**
     * Public, static and using the default constructor, so the fragment manager can re-create it
     * from saved state.
     */
    public static class ImageFragment extends Fragment {
        @Nullable
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            ImageView imageView = new ImageView(getContext());
            // FIT_CENTER scales the whole image into the page and keeps its aspect ratio.
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            Glide.with(getContext()).load(getArguments().getString("url")).into(imageView);
            return imageView;
        }
    }
}
