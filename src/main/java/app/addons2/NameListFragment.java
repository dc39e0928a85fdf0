/*
 * Holds the names in one list that the ArrayAdapter wraps directly, so showNames refills that list
 * in place and notifies the adapter. Names set before the view exists are shown when onCreateView
 * builds the adapter.
 */
package app.addons2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

/**
 * A service editor tab that lists names (the service's rooms or equipment).
 */
public abstract class NameListFragment extends Fragment {

    /**
     * Final because the adapter keeps this exact list; it is cleared and refilled, never replaced.
     */
    private final List<String> names = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView list = new ListView(getContext());
        adapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, names);
        list.setAdapter(adapter);
        return list;
    }

    protected void showNames(List<String> items) {
        names.clear();
        names.addAll(items);
        // The adapter stays null until onCreateView runs.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}
