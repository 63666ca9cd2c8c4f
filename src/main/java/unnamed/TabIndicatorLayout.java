/*
 * Draws a colored bar under the selected child of a horizontal tab strip, plus a bottom stroke.
 * onPageOffsetChanged stores the page position and fraction, and onDraw slides the bar and blends
 * its color toward the next child as that fraction grows. Colors come from a set IndexMapper or
 * from the built-in ColorArray.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

public class TabIndicatorLayout extends LinearLayout {
	private final int          bottomStrokeHeight;
	private final Paint        bottomPaint;
	private final int          indicatorHeight;
	private final Paint        indicatorPaint;
	private final int          fadedForeground;
	private final ColorArray   defaultColors;
	private IndexMapper        colorProvider;
	private int                position;
	private float              positionOffset;

	public TabIndicatorLayout(Context context) {
		this(context, null);
	}

	TabIndicatorLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		// LinearLayout skips onDraw by default, so the indicator would not appear without this.
		setWillNotDraw(false);

		final float density = getResources().getDisplayMetrics().density;

		TypedValue outValue = new TypedValue();
		context.getTheme().resolveAttribute(android.R.attr.colorForeground, outValue, true);
		// The theme's foreground color with alpha 38 of 255 is used for the bottom stroke.
		this.fadedForeground = withAlpha(outValue.data, (byte) 38);

		this.defaultColors = new ColorArray();
		this.defaultColors.setColors(0xFF33B5E5);

		// Zero times density is 0, so the bottom stroke has zero height.
		this.bottomStrokeHeight = (int) (0 * density);
		this.bottomPaint = new Paint();
		this.bottomPaint.setColor(this.fadedForeground);

		// At density 2 the bar is 6 pixels tall.
		this.indicatorHeight = (int) (density * 3);
		this.indicatorPaint = new Paint();
	}

	private static int withAlpha(int origColor, byte alpha) {
		return Color.argb(alpha, Color.red(origColor), Color.green(origColor), Color.blue(origColor));
	}

	/**
	 * ratio weights color1, and alpha is dropped; red and blue at 0.25 give (63, 0, 191) after
	 * truncation.
	 */
	private static int blendColors(int color1, int color2, float ratio) {
		final float inverseRatio = 1f - ratio;
		float r = Color.red(color1) * ratio + Color.red(color2) * inverseRatio;
		float g = Color.green(color1) * ratio + Color.green(color2) * inverseRatio;
		float b = Color.blue(color1) * ratio + Color.blue(color2) * inverseRatio;
		return Color.rgb((int) r, (int) g, (int) b);
	}

	void onPageOffsetChanged(int position, float positionOffset) {
		this.position = position;
		this.positionOffset = positionOffset;
		invalidate();
	}

	public void setColorProvider(IndexMapper provider) {
		this.colorProvider = provider;
		invalidate();
	}

	/**
	 * Clears any provider, so these colors are used, cycled by position modulo their count.
	 */
	public void setColors(int... colors) {
		this.colorProvider = null;
		this.defaultColors.setColors(colors);
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		final int height = getHeight();
		final int childCount = getChildCount();
		IndexMapper indexMapper = this.colorProvider != null
										  ? this.colorProvider
										  : this.defaultColors;

		if (childCount > 0) {
			// position must be a valid child index; getChildAt returns null otherwise.
			final View selectedTitle = getChildAt(this.position);
			int left = selectedTitle.getLeft();
			int right = selectedTitle.getRight();
			int color = indexMapper.mapPosition(this.position);

			if (this.positionOffset > 0f && this.position < getChildCount() - 1) {
				int nextColor = indexMapper.mapPosition(this.position + 1);
				if (color != nextColor) {
					// Offset 0 keeps the current color and offsets near 1 approach nextColor.
					color = blendColors(nextColor, color, this.positionOffset);
				}

				// Draw the selection partway between the tabs
				View nextTitle = getChildAt(this.position + 1);
				// Interpolates edges linearly; left 0, next left 100 and offset 0.3 give 30.
				left = (int) (this.positionOffset * nextTitle.getLeft() +
									  (1.0f - this.positionOffset) * left);
				right = (int) (this.positionOffset * nextTitle.getRight() +
									   (1.0f - this.positionOffset) * right);
			}

			this.indicatorPaint.setColor(color);
			canvas.drawRect(left, height - this.indicatorHeight, right,
							   height, this.indicatorPaint);
		}

		// Thin underline along the entire bottom edge
		canvas.drawRect(0, height - this.bottomStrokeHeight, getWidth(), height,
						   this.bottomPaint);
	}


}
