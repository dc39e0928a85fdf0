// Stand-in for Flutter's FlutterFragment (Flutter is not served). There is no Dart UI to draw:
// the fragment shows the route that the app asked the cached engine's Dart side to show, and,
// when asked to, attaches the engine's plugins to its activity.
package io.flutter.embedding.android;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.FlutterEngineCache;

/**
 * Unlike Flutter's FlutterFragment, which draws the engine's Dart UI, this stub's view is a
 * centred text label showing the navigation channel's current route. The label is refreshed
 * through a stub-only route listener that is set in onCreateView and cleared in onDestroyView, and
 * the engine's plugins are attached to the activity directly through the stub PluginRegistry.
 */
public class FlutterFragment extends Fragment {
    private static final String ARG_ENGINE_ID = "cached_engine_id";
    private static final String ARG_ATTACH = "should_attach_engine_to_activity";
    private TextView routeView;

    public static CachedEngineFragmentBuilder withCachedEngine(String engineId) {
        return new CachedEngineFragmentBuilder(engineId);
    }

    private FlutterEngine engine() {
        return FlutterEngineCache.getInstance().get(requireArguments().getString(ARG_ENGINE_ID));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        FlutterEngine engine = engine();
        if (engine == null) {
            throw new IllegalStateException("The requested cached FlutterEngine did not exist");
        }
        if (requireArguments().getBoolean(ARG_ATTACH)) {
            engine.getPlugins().attachToActivity(requireActivity());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        routeView = new TextView(inflater.getContext());
        routeView.setGravity(Gravity.CENTER);
        routeView.setBackgroundColor(Color.rgb(0x1E, 0x3A, 0x5F));
        routeView.setTextColor(Color.WHITE);
        routeView.setTextSize(20);
        showRoute();
        engine().getNavigationChannel().setRouteListener(this::showRoute);
        return routeView;
    }

    private void showRoute() {
        if (routeView != null) {
            routeView.setText("Flutter module (stand-in)\nroute " + engine().getNavigationChannel().currentRoute());
        }
    }

    @Override
    public void onDestroyView() {
        FlutterEngine engine = engine();
        if (engine != null) {
            engine.getNavigationChannel().setRouteListener(null);
        }
        routeView = null;
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        FlutterEngine engine = engine();
        if (engine != null && requireArguments().getBoolean(ARG_ATTACH)) {
            engine.getPlugins().detachFromActivity(requireActivity());
        }
        super.onDetach();
    }

    public static class CachedEngineFragmentBuilder {
        private final String engineId;
        private boolean shouldAttachEngineToActivity = true;

        CachedEngineFragmentBuilder(String engineId) {
            this.engineId = engineId;
        }

        public CachedEngineFragmentBuilder shouldAttachEngineToActivity(boolean attach) {
            shouldAttachEngineToActivity = attach;
            return this;
        }

        @SuppressWarnings("unchecked")
        public <T extends FlutterFragment> T build() {
            FlutterFragment fragment = new FlutterFragment();
            Bundle args = new Bundle();
            args.putString(ARG_ENGINE_ID, engineId);
            args.putBoolean(ARG_ATTACH, shouldAttachEngineToActivity);
            fragment.setArguments(args);
            return (T) fragment;
        }
    }
}
