package app.ui;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valdevel.core.ValdevelApp;

/**
 * Draws one dot per adapter item in a band below the list. The first completely visible item is
 * drawn as a rounded bar instead of a dot.
 */
public final class PageIndicatorDecoration extends RecyclerView.ItemDecoration {

  public final Paint dotPaint;

  public final Paint linePaint;

  public final int selectedGap;

  public final int bottomOffset;

  public final int dotSpacing;

  public final int dotRadius;

  public PageIndicatorDecoration(int color, int selectedColor) {

    // Ukuran & Spacing
    selectedGap =
        DensityUtils.toPixels(ValdevelApp.application.getResources().getInteger(IntegerIds.integer_40));
    // Used both as the bottom inset of every item and to centre the dots vertically within that
    // band.
    bottomOffset =
        DensityUtils.toPixels(ValdevelApp.application.getResources().getInteger(IntegerIds.integer_20));
    dotSpacing =
        DensityUtils.toPixels(ValdevelApp.application.getResources().getInteger(IntegerIds.integer_2));
    dotRadius =
        DensityUtils.toPixels(ValdevelApp.application.getResources().getInteger(IntegerIds.integer_4));

    dotPaint = new Paint();
    linePaint = new Paint();

    dotPaint.setStyle(Paint.Style.FILL);
    dotPaint.setAntiAlias(true);
    dotPaint.setColor(color);

    linePaint.setStyle(Paint.Style.FILL_AND_STROKE);
    linePaint.setStrokeCap(Paint.Cap.ROUND);
    // The stroke width equals the dot diameter, so with the ROUND cap the bar's ends look like
    // dots of the same size.
    linePaint.setStrokeWidth(dotRadius * 2);
    linePaint.setAntiAlias(true);
    linePaint.setColor(selectedColor);
  }

  @Override
  public final void getItemOffsets(
      Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

    super.getItemOffsets(outRect, view, parent, state);

    // Reserves bottomOffset pixels under each item, which leaves room for the indicator band.
    outRect.bottom = bottomOffset;
  }

  @Override
  public final void onDrawOver(Canvas canvas, RecyclerView parent) {

    RecyclerView.Adapter adapter = parent.getAdapter();

    if (adapter == null) {
      return;
    }

    int itemCount = adapter.getItemCount();

    // The row is itemCount dots plus the gaps between them, plus selectedGap / 2 for the bar. For
    // example, 3 items with radius 4 and spacing 2 give 24 + 4 = 28 px before the bar's extra
    // length. Math.max keeps the width at 0 when there are no items.
    float totalWidth =
        (dotRadius * 2 * itemCount) + (dotSpacing * Math.max(itemCount - 1, 0))
            + (itemCount > 0 ? selectedGap / 2 : 0);

    float startX = (parent.getWidth() - totalWidth) / 2f;

    float centerY = parent.getHeight() - bottomOffset / 2f;

    if (!(parent.getLayoutManager() instanceof LinearLayoutManager)) {
      return;
    }

    LinearLayoutManager layoutManager = (LinearLayoutManager) parent.getLayoutManager();

    View firstCompletelyVisibleView =
        layoutManager.findViewByPosition(layoutManager.findFirstCompletelyVisibleItemPosition());

    int selectedIndex = -1;

    if (firstCompletelyVisibleView != null) {
      selectedIndex = layoutManager.getPosition(firstCompletelyVisibleView);
    }

    // Nothing is drawn when no item is fully visible, for instance during a scroll between pages.
    if (selectedIndex == -1) {
      return;
    }

    float cx = startX + dotRadius;
    int itemSpaceWidth = dotRadius * 2 + dotSpacing;

    for (int i = 0; i < itemCount; i++) {

      if (i == selectedIndex) {

        // The selected slot advances by selectedGap / 2 on top of a full dot pitch. That integer
        // division drops any odd pixel.
        cx += selectedGap / 2 + itemSpaceWidth;

        continue;
      }

      canvas.drawCircle(cx, centerY, dotRadius, dotPaint);

      cx += itemSpaceWidth;
    }

    // The selected page is drawn as a rounded line starting at its dot position
    float startCapXLeft = dotRadius + (startX + itemSpaceWidth * selectedIndex);

    canvas.drawLine(
        startCapXLeft,
        centerY,
        (float) (selectedGap + dotSpacing) / 2 + startCapXLeft - dotSpacing / 2,
        centerY,
        linePaint);
  }
}
