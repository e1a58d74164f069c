package com.dravetra.games.batchu.view.ext;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.List;

/**
 * A round menu in the bottom left corner: a tap on the main button fans the items out on a quarter
 * circle above and right of it (and turns the button), a second tap folds them back. A tap on an
 * item folds the menu and reports the item's id.
 */
public class SatelliteMenu extends FrameLayout {
	public interface SateliteClickedListener {
		void eventOccured(int id);
	}

	private static final int DURATION = 400;
	/**
	 * Radius of the fan in dp, turned into pixels in the constructor.
	 */
	private static final float DISTANCE_DP = 180;

	/** True while the items are out. */
	public boolean rotated = false;

	private ImageView mainImage;
	private SateliteClickedListener itemClickedListener;
	private float distance;

	/** Spreads the items evenly from straight up (0) to straight right (90 * zoom). */
	private IDegreeProvider degreeProvider = new IDegreeProvider() {
		@Override
		public float[] getDegrees(int childCount, float zoom) {
			float[] degrees = new float[childCount];
			for (int i = 0; i < childCount; i++)
				degrees[i] = childCount == 1 ? 45 * zoom : 90 * zoom * i / (childCount - 1);
			return degrees;
		}
	};

	public SatelliteMenu(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Converts dp to pixels. For example, 180 dp at density 2 gives 360 px.
		distance = DISTANCE_DP * context.getResources().getDisplayMetrics().density;
		mainImage = new ImageView(context);
		mainImage.setImageResource(android.R.drawable.ic_menu_add);
		mainImage.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Each tap toggles the menu; rotated records which way the next tap goes.
				if (rotated)
					close();
				else
					open();
			}
		});
		// The main button is 56 dp square, anchored in the same corner as the items.
		int size = Math.round(56 * context.getResources().getDisplayMetrics().density);
		addView(mainImage, new LayoutParams(size, size, Gravity.BOTTOM | Gravity.LEFT));
	}

	/**
	 * Places the items at their spots in the fan, hidden until the menu opens. Each item's
	 * offset from the main button is kept in its tag as {x, y}.
	 */
	public void addItems(List<SatelliteMenuItem> items) {
		// Each call spreads its own list over the whole quarter circle. Items from an earlier call
		// keep their places, so two calls overlap.
		float[] degrees = degreeProvider.getDegrees(items.size(), 1f);
		for (int i = 0; i < items.size(); i++) {
			final SatelliteMenuItem item = items.get(i);
			double radians = Math.toRadians(degrees[i]);
			// Angles are measured from straight up: sin gives the rightward offset and cos the
			// upward one. At 45 degrees and 360 px, both are 255 px.
			int x = (int) Math.round(distance * Math.sin(radians));
			int y = (int) Math.round(distance * Math.cos(radians));

			ImageView itemImage = new ImageView(getContext());
			itemImage.setImageResource(item.getImgResourceId());
			// open and close read this {x, y} offset to move the item to and from the main button.
			itemImage.setTag(new int[] { x, y });
			itemImage.setVisibility(View.INVISIBLE);
			itemImage.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					// The menu folds before the listener runs, so the listener sees rotated
					// already false.
					close();
					if (itemClickedListener != null)
						itemClickedListener.eventOccured(item.getId());
				}
			});
			LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.LEFT);
			// The margins hold the item's open position; the animations only change translation
			// relative to it.
			params.leftMargin = x;
			params.bottomMargin = y;
			// Before the main button, so the button stays on top of the folded items.
			addView(itemImage, getChildCount() - 1, params);
		}
	}

	public void setOnItemClickedListener(SateliteClickedListener listener) {
		itemClickedListener = listener;
	}

	private void open() {
		rotated = true;
		mainImage.animate().rotation(45).setDuration(DURATION);
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			if (child == mainImage)
				continue;
			int[] offset = (int[]) child.getTag();
			// Cancelling a fold still running drops its end action, which would otherwise hide the
			// item right after it reappears.
			child.animate().cancel();
			// These translations undo the margins and put the item on the main button. The x
			// offset is subtracted, while +y moves down because screen y grows downward.
			child.setTranslationX(-offset[0]);
			child.setTranslationY(offset[1]);
			child.setVisibility(View.VISIBLE);
			child.animate().translationX(0).translationY(0).setDuration(DURATION);
		}
	}

	/**
	 * Folds the items back into the main button and hides them.
	 */
	public void close() {
		rotated = false;
		mainImage.animate().rotation(0).setDuration(DURATION);
		for (int i = 0; i < getChildCount(); i++) {
			final View child = getChildAt(i);
			if (child == mainImage)
				continue;
			int[] offset = (int[]) child.getTag();
			child.animate().cancel();
			// Items stay visible and clickable while folding and are hidden only when the
			// animation ends.
			child.animate().translationX(-offset[0]).translationY(offset[1]).setDuration(DURATION)
					.withEndAction(new Runnable() {
						@Override
						public void run() {
							child.setVisibility(View.INVISIBLE);
						}
					});
		}
	}
}
