/*
 * Sends view lookups and listener starts out to a set of child UI delegates, each unique by
 * container view class, and merges their asynchronous answers into one callback. Started listeners
 * are kept in fields, so a delegate added later gets the same DOM, scroll and interaction
 * callbacks, provided the host state has an activity. Interaction events from children come back
 * through this object, which filters them before passing them to the stored report. Query methods
 * count down one reply per delegate and answer once every delegate has replied.
 */
package com.brasario.px.mobile;

import android.app.Activity;
import android.graphics.Point;
import android.graphics.Rect;

import java.util.LinkedList;
import java.util.List;

import org.json.JSONObject;

class CompositeUIDelegate implements UIDelegate, UIDelegate.InteractionReport {
	private List<UIDelegate> delegates = new LinkedList<>();
	private UIDelegate.InteractionReport interactionReport;
	private Callback<JSONObject> domCallback;
	private Callback<Boolean> scrollCallback;
	private final FeatureUtil host;

	CompositeUIDelegate(FeatureUtil host) {
		this.host = host;
	}

	/**
	 * True when any child delegate reports viewClass as its container class; a null class gives
	 * false.
	 */
	private boolean hasDelegateFor(String viewClass) {
		boolean hasIt = false;
		if(viewClass != null) {
			for(UIDelegate delegate : delegates) {
				if(hasIt || viewClass.equals(delegate.getContainerViewClass()))
					hasIt = true;
			}
		}
		return hasIt;
	}

	public void addDelegate(UIDelegate delegate) {
		// Null delegates and ones whose container class is already held are ignored, so at most
		// one delegate per class is kept.
		if (delegate != null && !hasDelegateFor(delegate.getContainerViewClass())) {
			delegates.add(delegate);
			if (interactionReport != null && host.getState().getActivity() != null) {
				// This object, not the stored report, is registered, so the new delegate's events
				// pass through the filter in onInteractionHappened.
				delegate.startTrackingUserInteractions(this, host.getState().getActivity());
			}
			if (domCallback != null && host.getState().getActivity() != null) {
				delegate.startDomBuilder(domCallback);
			}
			if (scrollCallback != null && host.getState().getActivity() != null) {
				delegate.startScrollListener(scrollCallback);
			}
		}
	}
	public void removeDelegate(UIDelegate delegate) {
		if(delegate != null)
			delegates.remove(delegate);
	}
	@Override
	public String getContainerViewClass() {
		return "wrapper";
	}

	@Override
	public void getViewAtPosition(final Point position, final Callback<TreeBuilder> callback) {
		Callback<TreeBuilder> inBack = new Callback<TreeBuilder>() {
			private TreeBuilder treeBuilder = null;
			private Exception error = null;
			// Fixed at the delegate count when the query starts. With no delegates the callback is
			// never called, and if every reply is null without an error nothing is called either.
			private int remaining = delegates.size();

			private void finish() {
				remaining--;
				if(remaining == 0) {
					// A found tree wins over any error; the error reported is the last one
					// received.
					if(treeBuilder != null)
						callback.onResponse(treeBuilder);
					else if(error != null)
						callback.onError(error);
				}
			}

			@Override
			public void onResponse(TreeBuilder value) {
				// The first non-null tree is kept, and a later one replaces it only when its top
				// view class is not any delegate's container class. Example: a tree topped by a
				// hosted container class X, then one topped by a plain view Y, leaves Y.
				if((value != null) && ((treeBuilder == null) || !hasDelegateFor(value.getTopViewClass()))) {
					treeBuilder = value;
				}
				finish();
			}

			@Override
			public void onError(Exception throwable) {
				error = throwable;
				finish();
			}
		};
		for (UIDelegate delegate : delegates) {
			delegate.getViewAtPosition(position, inBack);
		}
	}

	@Override
	public void getViewPosition(final JSONObject element, final Callback<Rect> callback) {
		Callback<Rect> inBack = new Callback<Rect>() {
			private int remaining = delegates.size();
			private Rect rect = null;
			private Exception error;

			private void finish() {
				remaining--;
				if(remaining == 0) {
					if(rect != null)
						callback.onResponse(rect);
					else if(error != null)
						callback.onError(error);
				}
			}
			@Override
			public void onResponse(Rect value) {
				// The last non-empty rectangle received wins; null and empty rectangles are
				// ignored.
				if((value != null) && (!value.isEmpty())) {
					rect = value;
				}
				finish();
			}

			@Override
			public void onError(Exception throwable) {
				error = throwable;
				finish();
			}
		};
		for (UIDelegate delegate : delegates) {
			delegate.getViewPosition(element, inBack);
		}
	}

	@Override
	public void onInteractionHappened(String interactionType, TreeBuilder treeBuilder, int eventId) {
		// Interactions whose top view is of a class that some child delegate hosts are dropped
		// here.
		if(hasDelegateFor(treeBuilder.getTopViewClass())) {
			return;
		}
		if(interactionReport != null) {
			interactionReport.onInteractionHappened(interactionType, treeBuilder, eventId);
		}
	}

	@Override
	public void startDomBuilder(Callback<JSONObject> callback) {
		domCallback = callback;
		for (UIDelegate delegate : delegates) {
			delegate.startDomBuilder(callback);
		}
	}
	@Override
	public void startScrollListener(Callback<Boolean> callback) {
		scrollCallback = callback;
		for (UIDelegate delegate : delegates) {
			delegate.startScrollListener(callback);
		}
	}

  @Override
  public void startTrackingUserInteractions(InteractionReport interactionReport, Activity activity) {
      // Stored so addDelegate can start tracking on delegates added afterward.
      this.interactionReport = interactionReport;
      for (UIDelegate delegate : delegates) {
          delegate.startTrackingUserInteractions(this,activity);
      }
  }

	@Override
	public void stopDomBuilder() {
		// Cleared so delegates added after stopping do not get the DOM callback.
		domCallback = null;
		for (UIDelegate delegate : delegates) {
			delegate.stopDomBuilder();
		}

	}

	@Override
	public void stopScrollListener() {
		scrollCallback = null;
		for (UIDelegate delegate : delegates) {
			delegate.stopScrollListener();
		}

	}
}
