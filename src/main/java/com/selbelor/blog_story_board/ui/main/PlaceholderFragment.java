/*
 * Shows one text label bound to PageViewModel. onCreate scopes the model to this fragment and
 * stores the section number from the arguments, defaulting to 1. onCreateView observes the model's
 * text for as long as the view lives. The binding is held only between onCreateView and
 * onDestroyView.
 */
package com.selbelor.blog_story_board.ui.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.selbelor.shrigurugranthsahibji.databinding.FragmentBlogHomeBinding;

/**
 * A placeholder fragment containing a simple view.
 */
public class PlaceholderFragment extends Fragment
{

    private PageViewModel pageViewModel;
    private FragmentBlogHomeBinding binding;
    private static final String ARG_SECTION_NUMBER = "section_number";

    /**
     * Builds a FragmentStoryBoard through its no-argument constructor, so that fragment starts no
     * request; the section number rides only in its arguments bundle.
     */
    public static FragmentStoryBoard newInstance(int index)
    {
        FragmentStoryBoard fragment = new FragmentStoryBoard();
        Bundle bundle = new Bundle();
        bundle.putInt(ARG_SECTION_NUMBER, index);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pageViewModel = new ViewModelProvider(this).get(PageViewModel.class);
        int index = 1;
        if (getArguments() != null) {
            index = getArguments().getInt(ARG_SECTION_NUMBER);
        }
        pageViewModel.setIndex(index);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState)
    {
        binding = FragmentBlogHomeBinding.inflate(inflater, container, false);

        View root = binding.getRoot();
        final TextView textView = binding.sectionLabel;
        // Observing with the view's lifecycle removes the observer at onDestroyView, so a
        // recreated view does not add a second one.
        pageViewModel.getText().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(@Nullable String s)
            {
                textView.setText(s);
            }
        });
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding releases the destroyed view hierarchy while the fragment itself
        // lives on.
        binding = null;
    }
}
