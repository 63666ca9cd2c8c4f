/*
 * Draws a half-circle signal gauge for a cellular reading: a needle swept across a dBm scale,
 * LCD-style digit readouts and cell identifier text. The dial, ticks, tick numbers, title and
 * scale label are painted into an off-screen bitmap by redrawBuffer, while onDraw copies that
 * bitmap and then draws the readouts, info lines, badges and needle on top on each frame.
 * updateCellInfo and setTargetValue are the inputs: the first picks captions, info lines and
 * secondary values by network type and repaints the bitmap when the type, level or threshold state
 * changes; the second sets the needle's target angle. All drawing uses unit coordinates, with the
 * canvas scaled by the view width, and the needle eases toward its target through repeated
 * invalidate calls from onDraw.
 */
package com.melrotia.cellinfomini;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;

import java.util.Locale;

import unnamed.CellInfoHelper;
import unnamed.CellInfoRecord;
import unnamed.ColorCompat;
import unnamed.DisplayFormat;


public class MyGauge extends View
{
    String unitLabel;
    String secondaryLabel;
    String[] infoLines;

    public String titleText;
    boolean showBadge;
    /**
     * Multiplier from a layout attribute, default 1, applied to the info, center and LCD text
     * sizes; setSelectedTextSizeZoom changes it at run time.
     */
    float textZoom = 1.0f;
    int titleColor;
    int tickColor;
    int lcdTextColor;
    int lcdBackTextColor;
    int screwColor;
    /**
     * A value of 1 selects an ARGB_8888 buffer in createBuffer; any other value selects RGB_565.
     */
    int bitmapConfig;

    /**
     * Indexed by signal level 0 to 4, filled in initColors from gray to green; every level or
     * colorIndex used to read it must stay within that range.
     */
    int colorLevels[] = new int[5];
    int grayColor = Color.GRAY;
    int disabledColor = grayColor;
    int labelColor = 0xFFA5A5A5;
    int needleColor = Color.GRAY;

    private Paint needlePaint,  screwPaint, labelPaint, valuePaint,
                  lcdPaint, badgePaint, tickLabelPaint;
    private Path needlePath;

    private Paint tickPaint;
    int backgroundColor;
    Bitmap buffer = null;
    boolean enabled = true;

    boolean pendingFlag;
    boolean useRscpLevels = false;
    String scaleLabel = "";

    boolean dualNeedle = false;
    boolean useAsu = true;

    boolean roamingFlag;
    int bandIndex;

    int offset = 0;
    private boolean needleVisible = false;
    /**
     * Angles are in degrees about the dial center, with 0 pointing straight up; needleAngle is
     * what gets drawn and targetAngle is where animateNeedle moves it.
     */
    private double needleAngle = offset,  targetAngle = offset;
    private long lastUpdate = -10L;
    /**
     * currentValue is the number in the large readout and is recomputed from the needle angle
     * while it moves; primaryValue uses 0 or -1000, and secondaryValue uses -1 (ASU) or -1000, to
     * mean no reading, which drawValueLabels shows as a dash.
     */
    int currentValue = -141,  secondaryValue = 0,  primaryValue = -49;
    float bitmapX = 0.0f;
    float bitmapY = 0.0f;
    float labelRatio = 0.19f;
    float lcdTextRatio = 0.16f;
    float tickWidthRatio = 0.004f;
    float needleStrokeRatio = tickWidthRatio;
    float hubScale = 0.03f;
    float baseLength = 0.015f;
    float centerX = 0.5f;
    float centerY = 0.5f;
    float dialMargin = 0.05f;
    float needleTipMargin = 0.002f;
    /**
     * Works out to 0.5 - 0.05 - 0.002 = 0.448, so the needle tip stops just inside the dial
     * margin.
     */
    float needleLength = centerX - dialMargin - needleTipMargin;
    Canvas bufferCanvas;
    int minValue = -140;
    int maxValue = -44;
    /**
     * Field initializers run in textual order, so the default range gives -44 - (-140) + 1 = 97
     * tick positions and a tickStep of 180 / 97, about 1.856 degrees; setRange recomputes both.
     */
    int tickCount = maxValue - minValue + 1;
    float sweepAngle = 180.0f;
    double tickStep = sweepAngle / tickCount;
    int tickInterval = 10;
    int startAngle = -90;
    int endAngle = 90;
    /**
     * Out-of-range targets park the needle 2 degrees past either end, at -92 and 92.
     */
    int startAngleMin = startAngle - 2;
    int endAngleMax = endAngle + 2;
    private RectF dialBounds;
    float shortLabelRatio = 0.04f;
    float unitLabelRatio = 0.06f;
    float longLabelRatio = 0.043f;
    float unitTextScaleRatio = 0.82f;
    float tickMargin = 0.006f;
    float tickMarginZ1 = 0.065f;
    float tickMarginZ2 = 0.03f;
    float tickLabelTextSize = 0.05f;
    /**
     * Last seen clip rectangle of the buffer canvas; redrawBuffer forces a full repaint when it
     * changes.
     */
    Rect clipBounds;
    float zoomFactor = 1.0f;
    /**
     * Reset to 0.77 on each updateCellInfo and raised to 0.86 for GSM; it scales the info line
     * text size.
     */
    float baseZoomFactor = 0.77f;
    float iconBaseX = 0.9f;
    float iconBaseY = 0.1f;
    float lcdTextScale = 0.9f;
    float width = 0.08f;
    float width95 = 0.095f;
    float lcdTextSize;
    private Paint centerTextPaint;
    private Paint infoPaint;
    boolean hasValue = false;
    String networkType;
    private Paint bitmapPaint = null;
    /**
     * Type 0 for most gauges and 1 for the one with id mygauge1; type 1 gets shorter info lines
     * and skips the dual readout layout and the LTE RSSNR readout.
     */
    int gaugeType;
    int needleShadowColor = 0xFFC0C0C0;
    float valueLabelTextSize;
    int colorIndex;
    /**
     * Records whether targetValue was at or above minValue at the last update, so a crossing of
     * the bottom of the scale in either direction forces the dial to be repainted with the enabled
     * or the disabled colors.
     */
    boolean aboveThreshold = false;
    Typeface typeface;
    float dbmStrTextSize = 0.055f;
    float dm = 0.03f;
    float scaledLabelY;
    float scaleLabelYstr = 0.14f;
    float valueLabelSideOffsetY = -0.05f;
    float valueLabelSideOffsetYz = -0.15f;
    float scaleLabelYstrz = valueLabelSideOffsetYz + 0.07f;
    float titleYmarg = 0.2f;
    float sideLabelOff2A = 0.24f;
    /**
     * Set in initPaints from the font index; when true, dim 8-filled digits are drawn behind the
     * LCD readouts.
     */
    boolean showSecondaryLcd = true;
    float sideLabelOff;
    float sideLabelOff2;
    /**
     * Factor by which drawScaledText and drawTickNumbers enlarge text; initPaints sets it to 1 on
     * SDK 15 and below and to 100 otherwise.
     */
    float textScaleFactor = 100;
    /**
     * Width to height ratio that onMeasure enforces on the padded inner area.
     */
    double aspectRatio = 1.5;


    /**
     * Each constructor runs the same three steps in this order: colors from attributes first,
     * because initPaints builds its paints from titleColor, lcdTextColor, tickColor and
     * screwColor.
     */
    public MyGauge(Context context)
    {
        super(context);
        readAttributes(context, null);
        initColors(context);
        initPaints(context);
    }

    public MyGauge(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        readAttributes(context, attrs);
        initColors(context);
        initPaints(context);
    }

    public MyGauge(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        readAttributes(context, attrs);
        initColors(context);
        initPaints(context);
    }

    /**
     * Colors a minor tick by a signal level. Ticks take the disabled color while no network type
     * is known or the current target lies below the scale. With remote set, the level comes from
     * the RSCP rules rather than the network type; the returned level indexes colorLevels, so it
     * must be 0 to 4.
     */
    private void setLevelColor(int value, boolean remote)
    {
        if(networkType == null || targetValue < minValue)
        {
            tickPaint.setColor(disabledColor);
        }
        else
        {
            int level;
            if(!remote)
            {
                level = CellInfoRecord.levelForDbm(value, networkType);
            }
            else
            {
                level = CellInfoRecord.levelForDbm(value, "RSCP");
            }
            tickPaint.setColor(colorLevels[level]);
        }
    }

    /**
     * Builds every paint from the current colors and sizes; it runs from each constructor and
     * again on each attach, because onDetachedFromWindow resets the paints.
     */
    private void initPaints(Context context)
    {
        /** Older platforms draw text without upscaling **/
        if(Build.VERSION.SDK_INT <= 15)
        {
            textScaleFactor = 1.0f;
        }
        else
        {
            textScaleFactor = 100f;
        }
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        // The context must be an Arxikh, or these casts throw ClassCastException; its fontIndex
        // picks the LCD text sizes and whether ghost digits are shown.
        typeface = ((Arxikh)context).getFont();
        showSecondaryLcd = (((Arxikh)context).fontIndex == 0 ||
                ((Arxikh)context).fontIndex == 1);
        valueLabelTextSize = ((Arxikh)context).fontIndex == 0 ?
            labelRatio : lcdTextRatio;
        lcdTextSize = ((Arxikh)context).fontIndex == 0 ?
            width95 : width;
        valuePaint = createLabelPaint(lcdTextColor, typeface,
            valueLabelTextSize, zoomFactor,
            Paint.Align.CENTER);
        needlePaint = new Paint();
        needlePaint.setAntiAlias(true);
        needlePaint.setColor(needleColor);
        needlePaint.setStyle(Paint.Style.STROKE);
        // Widths and sizes here are in unit coordinates, so 0.004 becomes 0.4 percent of the view
        // width once the canvas is scaled by the width.
        needlePaint.setStrokeWidth(needleStrokeRatio);
        needlePath = new Path();
        buildNeedlePath();
        initNeedleHub();
        tickPaint = createLabelPaint(disabledColor, Typeface.SANS_SERIF,
                longLabelRatio, unitTextScaleRatio, Paint.Align.CENTER);
        tickPaint.setStrokeWidth(tickWidthRatio);
        // Copies tickPaint so tick numbers share its typeface and text scale but get their own
        // color and size.
        tickLabelPaint = new Paint(tickPaint);
        tickLabelPaint.setColor(tickColor);
        tickLabelPaint.setTextSize(tickLabelTextSize);
        dialBounds = new RectF();
        // Dial square inset by 0.05 on each side; only its top edge is read, as the radius where
        // the ticks sit.
        dialBounds.set(dialMargin, dialMargin, 1f - dialMargin, 1f - dialMargin);
        updateZoomPaint(baseZoomFactor * textZoom);
        infoPaint = createLabelPaint(titleColor, Typeface.MONOSPACE,
                dbmStrTextSize * baseZoomFactor * textZoom, lcdTextScale,
                Paint.Align.LEFT);
        lcdPaint = createLabelPaint(lcdTextColor, typeface,
                lcdTextSize * textZoom, lcdTextScale, Paint.Align.CENTER);
        labelPaint = createLabelPaint(labelColor, Typeface.SANS_SERIF,
                shortLabelRatio, zoomFactor, Paint.Align.CENTER);
        badgePaint = createLabelPaint(Color.RED, Typeface.SANS_SERIF,
                unitLabelRatio, zoomFactor, Paint.Align.CENTER);
    }

    /**
     * Resource defaults are set first, so any attribute missing from the layout keeps them. Each
     * index from getIndex is a position in the MyGauge styleable array, handled here for positions
     * 0 to 8.
     */
    private void readAttributes(Context context, AttributeSet attrs)
    {
        titleColor = ColorCompat.getColor(context, R.color.title_color_default);
        tickColor = ColorCompat.getColor(context, R.color.tick_large_num_color_default);
        lcdTextColor = ColorCompat.getColor(context, R.color.lcd_text_color_default);
        lcdBackTextColor = ColorCompat.getColor(context, R.color.lcd_back_text_color_default);
        screwColor = ColorCompat.getColor(context, R.color.needle_screw_color_default);
        bitmapConfig = 1;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MyGauge);
        final int N = a.getIndexCount();
        for(int i = 0; i < N; ++i)
        {
            final int attr = a.getIndex(i);
            switch(attr)
            {
                case 0:
                    titleText = a.getString(attr);
                    break;
                case 1:
                    showBadge = a.getBoolean(attr, false);
                    break;
                case 2:
                    textZoom = a.getFloat(attr, 1f);
                    break;
                case 3:
                    titleColor = a.getColor(attr,
                        ColorCompat.getColor(context, R.color.title_color_default));
                    break;
                case 4:
                    tickColor = a.getColor(attr,
                        ColorCompat.getColor(context, R.color.tick_large_num_color_default));
                    break;
                case 5:
                    lcdTextColor = a.getColor(attr,
                        ColorCompat.getColor(context, R.color.lcd_text_color_default));
                    break;
                case 6:
                    lcdBackTextColor = a.getColor(attr,
                        ColorCompat.getColor(context, R.color.lcd_back_text_color_default));
                    break;
                case 7:
                    screwColor = a.getColor(attr,
                        ColorCompat.getColor(context, R.color.needle_screw_color_default));
                    break;
                case 8:
                    bitmapConfig = a.getInteger(attr, 1);
                    break;
                default:
                    break;
            }
        }
        // recycle hands the TypedArray back to the framework, so it must not be read after this.
        a.recycle();
    }

    /**
     * Expects the canvas already rotated to startAngle, as drawDial does. Each pass draws one
     * radial line straight up along the center line and then rotates by tickStep, so with the
     * default range 97 ticks fan out over 180 degrees. The rotations accumulate, and the caller
     * restores the canvas afterwards.
     */
    private void drawTicks(Canvas canvas, float tickStart, float numberStart, float tickEnd)
    {
        for(int i = 0; i < tickCount; i++)
        {
            // Java's remainder keeps the sign, so -140 % 10 is 0 and -130 is a major tick too;
            // major ticks start tickMargin further in and use the tick color, while minor ticks
            // use a level color.
            if((minValue + i) % tickInterval == 0)
            {
                setTickPaintColor();
                canvas.drawLine(centerX, numberStart, centerX, tickEnd, tickPaint);
            }
            else
            {
                setLevelColor(minValue + i, useRscpLevels);
                canvas.drawLine(centerX, tickStart, centerX, tickEnd, tickPaint);
            }
            canvas.rotate((float)tickStep, centerX, centerY);
        }
    }

    /**
     * Draws a pair of LCD readouts at one height, primaryValue to the right of center and
     * secondaryValue to the left, each with its caption 0.032 below. label1 and label2 are those
     * captions; a null caption also hides the ghost digits and the missing-value dash on its side.
     */
    private void drawValueLabels(Canvas canvas, float centerXoff, float centerYoff, String label1, String label2)
    {
        float labelTop = centerY + centerYoff;
        if(showSecondaryLcd)
        {
            if(label1 != null)
            {
                lcdPaint.setColor(lcdBackTextColor);
                drawScaledText(canvas, String.format("%03d", 888), centerX + centerXoff, labelTop, lcdPaint);
            }
            if(label2 != null)
            {
                lcdPaint.setColor(lcdBackTextColor);
                if(useAsu)
                {
                    drawScaledText(canvas, String.format("%02d", 88), centerX - centerXoff, labelTop, lcdPaint);
                }
                else
                {
                    drawScaledText(canvas, String.format(Locale.US, "%5.1f", 888.8f), centerX - centerXoff, labelTop, lcdPaint);
                }
            }
        }
        if(hasValue)
        {
            lcdPaint.setColor(lcdTextColor);
        }
        else
        {
            lcdPaint.setColor(Color.GRAY);
        }
        // Both 0 and -1000 mean there is no primary reading.
        if(primaryValue != 0 && primaryValue != -1000)
        {
            drawScaledText(canvas, String.format("%3d", primaryValue),
                    centerX + centerXoff, labelTop, lcdPaint);
        }
        else if(label1 != null)
        {
            drawScaledText(canvas, "  -",
                    centerX + centerXoff, labelTop, lcdPaint);
        }
        if(useAsu)
        {
            if(secondaryValue != -1 && secondaryValue != -1000)
            {
                drawScaledText(canvas, String.format("%2d", secondaryValue),
                        centerX - centerXoff, labelTop, lcdPaint);
            }
            else if(label2 != null)
            {
                drawScaledText(canvas, " -", centerX - centerXoff, labelTop, lcdPaint);
            }
        }
        else
        {
            // Outside ASU mode the value is held in tenths, so 125 shows as 12.5.
            if(secondaryValue != -1000)
            {
                drawScaledText(canvas, String.format(Locale.US, "%5.1f", (float)secondaryValue * 0.1f),
                        centerX - centerXoff, labelTop, lcdPaint);
            }
            else if(label2 != null)
            {
                drawScaledText(canvas, "   -", centerX - centerXoff, labelTop, lcdPaint);
            }
        }
        // The caption size is swapped in and labelPaint's normal size put back afterwards, because
        // the same paint also draws the title and the scale label.
        labelPaint.setTextSize(dm);
        labelTop += 0.032f;
        drawScaledText(canvas, label1, centerX + centerXoff, labelTop, labelPaint);
        drawScaledText(canvas, label2, centerX - centerXoff, labelTop, labelPaint);
        labelPaint.setTextSize(shortLabelRatio);
    }

    /** Text is drawn enlarged by textScaleFactor on a canvas scaled down by the same factor **/
    private void drawScaledText(Canvas canvas, String text, float x, float y, Paint paint)
    {
        if(text != null)
        {
            // With a factor of 100, a size of 0.05 becomes 5 and the position is multiplied by 100
            // on a canvas shrunk by 100, so the text lands in the same spot. The paint size is put
            // back afterwards so the paint keeps its unit-space size for the next caller; null
            // text draws nothing.
            canvas.save(Canvas.MATRIX_SAVE_FLAG);
            float textSize = paint.getTextSize();
            canvas.scale(1f / textScaleFactor, 1f / textScaleFactor);
            paint.setTextSize(textSize * textScaleFactor);
            canvas.drawText(text, x * textScaleFactor, y * textScaleFactor, paint);
            canvas.restore();
            paint.setTextSize(textSize);
        }
    }

    private void fillLteLines(CellInfoRecord record)
    {
        if(gaugeType == 0)
        {
            infoLines[0] = "TAC: " + (record.tac == -1 ? "-" : record.tac) +
                    " | ECI: " + (record.cid == -1 ? "-" : record.cid);
            infoLines[1] = "eNB: " + (record.enbId == -1 ? "-" : record.enbId) +
                    " | LCID: " + (record.cellSector == -1 ? "-" : record.cellSector);
        }
        else
        {
            infoLines[0] = "ECI: " + (record.cid == -1 ? "-" : record.cid);
            infoLines[1] = (record.cid == -1 ? "" : "eNB: " +
                  record.enbId + " | LCID: " + record.cellSector);
        }
        infoLines[2] = "PCI: " + (record.pci == -1 ? "-" : record.pci);
        // NID1 and NID2 split the PCI by 3, so PCI 301 gives NID1 100 and NID2 1; other slot
        // indices get an empty line.
        if(record.slotIndex == 0)
        {
            infoLines[3] = (record.pci == -1 ? "" : "NID1: " +
                (int)Math.floor(record.pci / 3) + " | NID2: " + record.pci % 3);
        }
        else
        {
            infoLines[3] = "";
        }
    }

    /**
     * Level colors run gray, red, orange, yellow and green for indices 0 to 4. resolveGaugeType
     * reads the view id here, so the type is fixed when the view is built.
     */
    private void initColors(Context context)
    {
        gaugeType = resolveGaugeType();
        colorLevels[0] = Color.GRAY;
        colorLevels[1] = ColorCompat.getColor(context, R.color.color_red);
        colorLevels[2] = ColorCompat.getColor(context, R.color.color_orange);
        colorLevels[3] = ColorCompat.getColor(context, R.color.color_yellow);
        colorLevels[4] = ColorCompat.getColor(context, R.color.color_green);
        backgroundColor = ColorCompat.getColor(context, R.color.color3);
    }

    private void drawBadges(Canvas canvas)
    {
        float textSizeRatio = textZoom > 1.0f ? 0.04f : 0.05f;
        if(infoLines != null)
        {
            infoPaint.setTextAlign(Paint.Align.LEFT);
            drawScaledText(canvas, infoLines[0], 0.03f,
                centerY + scaleLabelYstr - textZoom * textSizeRatio, infoPaint);
            drawScaledText(canvas, infoLines[1], 0.03f, centerY + scaleLabelYstr, infoPaint);
            infoPaint.setTextAlign(Paint.Align.RIGHT);
            drawScaledText(canvas, infoLines[2], 0.97f,
                centerY + scaleLabelYstr - textZoom * textSizeRatio, infoPaint);
            drawScaledText(canvas, infoLines[3], 0.97f, centerY + scaleLabelYstr, infoPaint);
        }
        // The R badge at the top right is red when roaming and dark gray otherwise; the badge at
        // the top left shows the band letter.
        if(showBadge)
        {
            if(roamingFlag)
            {
                badgePaint.setColor(Color.RED);
                drawScaledText(canvas, "R", iconBaseX, iconBaseY, badgePaint);
            }
            else
            {
                badgePaint.setColor(Color.DKGRAY);
                drawScaledText(canvas, "R", iconBaseX, iconBaseY, badgePaint);
            }
            int iconColor;
            switch(bandIndex)
            {
                case 0:
                default:
                    iconColor = Color.DKGRAY;
                    break;
                case 1:
                    iconColor = Color.argb(255, 0xFF, 0x6A, 0x00);
                    break;
                case 2:
                    iconColor = Color.argb(255, 0x4C, 0xFF, 0x00);
                    break;
                case 3:
                    iconColor = Color.RED;
                    break;
            }
            // -1001 falls into the default case above, but here it is shown as a red F instead.
            if(bandIndex == -1001)
            {
                badgePaint.setColor(Color.RED);
                drawScaledText(canvas, "F", 1f - iconBaseX, iconBaseY, badgePaint);
            }
            else
            {
                badgePaint.setColor(iconColor);
                drawScaledText(canvas, "D", 1f - iconBaseX, iconBaseY, badgePaint);
            }
        }
    }

    private void fillUmtsLines(CellInfoRecord record)
    {
        if(gaugeType == 0)
        {
            if(record.umtsCid == -1 | record.umtsCid == CellInfoHelper.invalidCode)
            {
                infoLines[0] = "LAC: " + (record.lac == -1 | record.lac == 0 ? "-" : record.lac) +
                        " | UCID: " + "-";
            }
            else
            {
                infoLines[0] = "LAC: " + record.lac + " | UCID: " + record.umtsCid;
                infoLines[1] = "RNC: " + record.rncId + " | CID: " + record.cid;
            }
        }
        else
        {
            if(record.slotIndex == 0)
            {
                if(record.umtsCid == -1 | record.umtsCid == CellInfoHelper.invalidCode)
                {
                    infoLines[0] = "UCID: " + "-";
                }
                else
                {
                    infoLines[0] = "UCID: " + record.umtsCid;
                    infoLines[1] = "RNC: " + record.rncId + " | CID: " + record.cid;
                }
            }
            else
            {
                infoLines[0] = "LAC: " + (record.lac == -1 | record.lac == 0 ?
                  "-" : record.lac);
                if(record.umtsCid == -1 | record.umtsCid == CellInfoHelper.invalidCode)
                {
                    infoLines[1] = "UCID: " + "-";
                }
                else
                {
                    infoLines[1] = "UCID: " + record.umtsCid;
                }
            }
        }
        infoLines[2] = "PSC: " + (record.psc == -1 ? "-" : record.psc);
        infoLines[3] = "";
    }

    /**
     * Called with minValue, so a scale starting at -113 or -105 gets a major tick every 5 units,
     * and any other scale, or no network type, every 10. Nothing changes unless typeChanged is
     * set, which is also when the dial gets repainted.
     */
    private void updateTickInterval(boolean typeChanged, int signal)
    {
        if(typeChanged)
        {
            if(networkType != null)
            {
                if(signal == -113 || signal == -105)
                {
                    tickInterval = 5;
                }
                else
                {
                    tickInterval = 10;
                }
            }
            else
            {
                tickInterval = 10;
            }
        }
    }

    /**
     * With offset 0 and minValue -140, index 40 maps to -100.
     */
    private int indexToValue(int index)
    {
        return offset + index + minValue;
    }

    private void initNeedleHub()
    {
        screwPaint = new Paint();
        screwPaint.setAntiAlias(true);
        screwPaint.setStyle(Paint.Style.FILL);
        screwPaint.setColor(screwColor);
    }

    /**
     * Scaling by the width maps unit coordinates onto this canvas the same way redrawBuffer does
     * for the bitmap, so both layers line up.
     */
    private void drawNeedleLayer(Canvas canvas)
    {
        float matrixScale = getWidth();
        canvas.save(Canvas.MATRIX_SAVE_FLAG);
        canvas.scale(matrixScale, matrixScale);
        drawLabels(canvas);
        drawNeedle(canvas);
        canvas.restore();
    }

    private void fillGsmLines(CellInfoRecord record)
    {
        infoLines[0] = "LAC: " + (record.lac == -1 | record.lac == 0 ? "-" : record.lac);
        infoLines[1] = "";
        infoLines[2] = "CID: " + (record.cid == -1 ? "-" : record.cid);
        infoLines[3] = "";
    }

    /**
     * Triangle with a base 0.03 wide across the dial center and its tip 0.448 above it, pointing
     * straight up; drawNeedle rotates it to needleAngle. It appends to needlePath, which
     * initPaints creates fresh just before.
     */
    private void buildNeedlePath()
    {
        needlePath.moveTo(centerX - baseLength, centerY);
        needlePath.lineTo(centerX, centerY - needleLength);
        needlePath.lineTo(centerX, centerY - needleLength);
        needlePath.lineTo(centerX + baseLength, centerY);
    }

    /**
     * Draws the outline in the shadow color, then the fill in the level color at alpha 200. Style
     * and alpha are switched back because needlePaint is reused on the next frame. Nothing is
     * drawn until setTargetValue or a restored state makes the needle visible.
     */
    private void drawNeedle(Canvas canvas)
    {
        if(needleVisible) {
            canvas.save(Canvas.MATRIX_SAVE_FLAG);
            canvas.rotate((float)needleAngle, centerX, centerY);
            needlePaint.setColor(needleShadowColor);
            canvas.drawPath(needlePath, needlePaint);
            needlePaint.setStyle(Paint.Style.FILL);
            needlePaint.setColor(colorLevels[colorIndex]);
            needlePaint.setAlpha(200);
            canvas.drawPath(needlePath, needlePaint);
            needlePaint.setStyle(Paint.Style.STROKE);
            needlePaint.setAlpha(255);
            canvas.drawCircle(centerX, centerY, hubScale, screwPaint);
            canvas.restore();
        }
    }

    private void fillCdmaLines(CellInfoRecord record)
    {
        if(gaugeType == 0)
        {
            infoLines[0] = "SID: " + record.systemId + " | NID: " + record.networkId;
            infoLines[1] = "BSLat: " + (record.latitude == -1 ? "-" : record.latitude) +
                    " | BSLon: " + (record.longitude == -1 ? "-" : record.longitude);
        }
        else
        {
            infoLines[0] = "NID: " + record.networkId;
            infoLines[1] = "BSLat: " + (record.latitude == -1 ? "-" : record.latitude) +
                " | BSLon: " + (record.longitude == -1 ? "-" : record.longitude);
        }
        infoLines[2] = "BID: " + (record.baseStationId == -1 ? "-" : record.baseStationId);
        infoLines[3] = "";
    }

    /**
     * Major ticks use tickColor while a network type is known and the target lies on the scale,
     * and the disabled color otherwise.
     */
    private void setTickPaintColor()
    {
        if(networkType == null || targetValue < minValue)
        {
            tickPaint.setColor(disabledColor);
        }
        else
        {
            tickPaint.setColor(tickColor);
        }
    }

    /**
     * The rotation is undone by restore before the tick numbers are drawn, since drawTickNumbers
     * places each label with its own matrix.
     */
    private void drawDial(Canvas canvas)
    {
        canvas.save(Canvas.MATRIX_SAVE_FLAG);
        canvas.rotate(startAngle, centerX, centerY);
        float y = dialBounds.top;
        // Ticks run from the dial top outward by tickMarginZ2; major ones start tickMargin inside
        // it.
        drawTicks(canvas, y, tickMargin + y, y - tickMarginZ2);
        canvas.restore();
        setLabelColor();
        drawTickNumbers(canvas);
    }

    private void setLabelColor()
    {
        if(networkType == null || targetValue < minValue)
        {
            tickLabelPaint.setColor(disabledColor);
        }
        else
        {
            tickLabelPaint.setColor(tickColor);
        }
    }

    /**
     * Labels each major tick with upright text on a circle tickMarginZ1 inside the dial top.
     * Instead of rotating the canvas, it rotates a single point about the center with a Matrix for
     * each label. Coordinates are multiplied by textScaleFactor and then by 1000 and rounded into
     * a Point, so positions are kept to 1/1000 of a scaled unit before being divided back.
     */
    private void drawTickNumbers(Canvas canvas)
    {
        canvas.save(Canvas.MATRIX_SAVE_FLAG);
        float textSize = tickLabelPaint.getTextSize();
        float y = dialBounds.top * textScaleFactor;
        float numberYscaled = y + (tickMarginZ1 * textScaleFactor);
        float cx = centerX * textScaleFactor;
        float cy = centerY * textScaleFactor;
        Matrix m = new Matrix();
        tickLabelPaint.setTextSize(textSize * textScaleFactor);
        canvas.scale(1f / textScaleFactor, 1f / textScaleFactor);
        float[] tP = new float[2];
        Point y2 = new Point(Math.round(cx * 1000), Math.round(numberYscaled * 1000));
        Point textPos = new Point(0, 0);
        for(int i = 0; i < tickCount; i++)
        {
            if((minValue + i) % tickInterval == 0)
            {
                // Same angle the tick got in drawTicks: with the default range, index 40 gives -90
                // + 40 * 1.856, about -15.8 degrees.
                m.setRotate((float)(startAngle + i * tickStep), cx * 1000, cy * 1000);
                tP[0] = (float)y2.x;
                tP[1] = (float)y2.y;
                m.mapPoints(tP);
                textPos.x = Math.round(tP[0]);
                textPos.y = Math.round(tP[1]);
                canvas.drawText(Integer.toString(indexToValue(i)),
                  (float)textPos.x / 1000, (float)textPos.y / 1000, tickLabelPaint);
            }
        }
        canvas.restore();
        tickLabelPaint.setTextSize(textSize);
    }

    /** Steps the needle toward the target angle, faster when it is far away **/
    private void animateNeedle()
    {
        // Steps are 4 degrees when the needle is more than 20 degrees away, 2 beyond 10, 1 beyond
        // 3 and 0.5 otherwise, and it snaps to the target once within 1 degree. From 0 toward -92
        // it moves 4 degrees per frame until it reaches -72, then in finer steps. currentValue
        // follows the angle so the readout counts along, and invalidate schedules the next frame.
        double needleDelta = targetAngle - needleAngle;
        double angleError = DisplayFormat.absoluteValue(needleDelta);
        float sign = DisplayFormat.signum((float)needleDelta);
        if(angleError > 20.0)
        {
            needleAngle += 4.0f * sign;
        }
        else if(angleError > 10.0)
        {
            needleAngle += 2.0f * sign;
        }
        else if(angleError > 3.0)
        {
            needleAngle += 1.0f * sign;
        }
        else
        {
            needleAngle += 0.5 * sign;
        }

        if(DisplayFormat.absoluteValue(targetAngle - needleAngle) < 1.0)
        {
            needleAngle = targetAngle;
        }
        currentValue = angleToValue(needleAngle);
        invalidate();
    }

    /**
     * Stores the hub color and reapplies colors, so the new value only shows while the gauge is
     * enabled.
     */
    private void setScrewColor(int color)
    {
        screwColor = color;
        applyColors();
    }

    /**
     * Rebuilds infoPaint at the current zoom so the new title color reaches the info lines.
     */
    private void setTitleColor(int color)
    {
        this.titleColor = color;
        infoPaint = createLabelPaint(titleColor, Typeface.MONOSPACE,
                dbmStrTextSize * baseZoomFactor * textZoom, lcdTextScale,
                Paint.Align.LEFT);
    }

    /**
     * Linear map from value to degrees: with the default range, -140 maps to -90 and -92 to 48 *
     * 1.856 - 90, about -0.93.
     */
    double valueToAngle(int value)
    {
        return (double)(value - minValue) * tickStep + (double)startAngle;
    }

    /**
     * Reads the id that the View constructor took from the layout; a gauge built without
     * attributes has no id and stays type 0.
     */
    public int resolveGaugeType()
    {
        int type = 0;
        switch(getId())
        {
            case R.id.mygauge1:
                type = 1;
                break;
            default:
                break;
        }
        return type;
    }

    /**
     * Inverse of valueToAngle, rounded to the nearest whole value, so -0.93 degrees gives back
     * -92.
     */
    int angleToValue(double angle)
    {
        return (int)Math.round((angle - startAngle) / tickStep + minValue);
    }

    int availableWidth(int measuredWidth)
    {
        return measuredWidth - getPaddingLeft() - getPaddingRight();
    }

    /**
     * Passing -1 for the color or the text size leaves the paint's default for that property.
     */
    Paint createLabelPaint(int color, Typeface typeface, float textSize, float scaleX, Paint.Align align)
    {
        Paint p = new Paint();
        if(color != -1)
        {
            p.setColor(color);
        }
        p.setAntiAlias(true);
        p.setTypeface(typeface);
        if(textSize != -1f)
        {
            p.setTextSize(textSize);
        }
        p.setTextScaleX(scaleX);
        p.setTextAlign(align);
        return p;
    }

    /**
     * A disabled gauge gets a red hub and a gray large readout; an enabled one gets the configured
     * colors.
     */
    public void applyColors()
    {
        if(enabled)
        {
            screwPaint.setColor(screwColor);
            valuePaint.setColor(lcdTextColor);
        }
        else
        {
            screwPaint.setColor(ColorCompat.getColor(getContext(), R.color.color_red));
            valuePaint.setColor(grayColor);
        }
    }

    /**
     * Rebuilds the centered monospace paint at dbmStrTextSize times the given zoom.
     */
    void updateZoomPaint(float zoom)
    {
        centerTextPaint = createLabelPaint(titleColor, Typeface.MONOSPACE,
          dbmStrTextSize * zoom, lcdTextScale,
          Paint.Align.CENTER);
    }

    /**
     * Ignored while disabled. A value below the scale parks the target at -92 and clears hasValue,
     * which grays the readouts; a value above it parks the target at 92. Example: with min -140,
     * -141 maps to -91.86, which is below -90, so the target becomes -92. animateNeedle then moves
     * the needle there over later onDraw calls.
     */
    public void setTargetValue(int value)
    {
        if(enabled)
        {
            int v = value;
            targetValue = v;
            hasValue = true;
            disabledColor = grayColor;
            double angle = valueToAngle(value);
            if(angle < startAngle)
            {
                hasValue = false;
                angle = startAngleMin;
                disabledColor = Color.GRAY;
            }
            else if(angle > endAngle)
            {
                angle = endAngleMax;
            }
            targetAngle = angle;
            needleVisible = true;
            invalidate();
        }
    }

    /**
     * ARGB_8888 takes 4 bytes per pixel and RGB_565, which has no alpha, takes 2.
     */
    public void createBuffer(int w, int h)
    {
        if(bitmapConfig == 1)
        {
            buffer = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        }
        else
        {
            buffer = Bitmap.createBitmap(w, h, Bitmap.Config.RGB_565);
        }
    }

    /**
     * Initialized in textual order after currentValue, so it starts at -141, one below the default
     * scale, which keeps the ticks in the disabled color until a reading arrives.
     */
    int targetValue = currentValue;

    /**
     * The dual layout, used only by type 0 with dualNeedle set, places two readout pairs 0.28 and
     * 0.13 from center; otherwise one pair sits 0.24 from center.
     */
    void drawLabels(Canvas canvas)
    {
        if(dualNeedle && gaugeType == 0)
        {
            sideLabelOff = 0.28f;
            sideLabelOff2 = 0.13f;
            scaledLabelY = -0.02f;
        }
        else
        {
            sideLabelOff = sideLabelOff2A;
            scaledLabelY = valueLabelSideOffsetY;
        }
        if(showSecondaryLcd)
        {
            valuePaint.setColor(lcdBackTextColor);
            // The ghost digits match the width of the value: -100 and below need four characters,
            // hence 8888, and anything else gets 888.
            drawScaledText(canvas, String.valueOf(currentValue <= -100 ? 8888 : 888),
              centerX, centerY + valueLabelSideOffsetYz, valuePaint);
        }
        if(hasValue)
        {
            valuePaint.setColor(lcdTextColor);
        }
        else
        {
            valuePaint.setColor(Color.GRAY);
        }
        drawScaledText(canvas, String.valueOf(currentValue),
          centerX, centerY + valueLabelSideOffsetYz, valuePaint);
        drawValueLabels(canvas, sideLabelOff, scaledLabelY, secondaryLabel, unitLabel);
        if(dualNeedle && gaugeType == 0)
        {
            drawValueLabels(canvas, sideLabelOff2, scaledLabelY, secondaryLabel, unitLabel);
        }
        drawBadges(canvas);
    }

    /**
     * Does nothing while disabled. A null record clears the info lines and marks both readouts as
     * missing. typeChanged gathers every reason to repaint the static dial: a first type, a new
     * type, a level dropping to 0, or the target crossing minValue.
     */
    public void updateCellInfo(CellInfoRecord record, String type)
    {
        if(enabled)
        {
            if(record == null)
            {
                infoLines = null;
                primaryValue = 0;
                if(useAsu)
                {
                    secondaryValue = -1;
                }
                else
                {
                    secondaryValue = -1000;
                }
                // type2 is true when a type appears for the first time or differs from the stored
                // one.
                boolean type2 = (networkType == null && type != null);
                if(type != null  && !type.equals(networkType))
                {
                    type2 = true;
                }
                networkType = type;
                colorIndex = 0;
                updateTickInterval(type2, minValue);
                redrawBuffer(type2);
            }
            else
            {
                boolean typeChanged = (networkType == null && type != null);
                if(record.level == 0 && record.level != colorIndex && type != null)
                {
                    typeChanged = true;
                }
                // On a type switch the readout jumps straight to the current target, or to one
                // below the record's minimum signal when the target is -1000.
                if(type != null  && !type.equals(networkType))
                {
                    if(targetValue != -1000)
                    {
                        currentValue = targetValue;
                    }
                    else
                    {
                        currentValue = record.minSignal - 1;
                    }
                    typeChanged = true;
                }
                networkType = type;
                // A level of -1 maps to 0, the gray entry of colorLevels.
                colorIndex = record.level == -1 ? 0 : record.level;
                if(targetValue >= minValue && !aboveThreshold)
                {
                    aboveThreshold = true;
                    typeChanged = true;
                }
                else if(targetValue < minValue && aboveThreshold)
                {
                    aboveThreshold = false;
                    typeChanged = true;
                }
                baseZoomFactor = 0.77f;
                if(networkType != null)
                {
                    primaryValue = 0;
                    // A fresh array on each update, so info lines from an earlier network type
                    // never linger.
                    infoLines = new String[4];
                    // networkType is non-null inside this branch, which a switch on a String
                    // requires.
                    switch(networkType)
                    {
                        default:
                            infoLines = null;
                            if(useAsu)
                            {
                                secondaryValue = -1;
                                unitLabel = "ASU";
                            }
                            else
                            {
                                secondaryValue = -1000;
                            }
                            break;
                        case "LTE":
                        case "LTECDMA":
                            if(networkType.equals("LTE"))
                            {
                                fillLteLines(record);
                            }
                            else
                            {
                                fillCdmaLines(record);
                            }
                            if(typeChanged)
                            {
                                scaleLabel = "RSRP, dBm";
                                secondaryLabel = "RSRQ, dB";
                            }
                            primaryValue = record.rsrq;
                            if(gaugeType == 0)
                            {
                                if(record != null && record.rssnr != -1000 &&
                                        record.rssnr != CellInfoHelper.invalidCode)
                                {
                                    useAsu = false;
                                    secondaryValue = record.rssnr;
                                    // An RSSNR not flagged as valid is multiplied by 10 to match
                                    // the tenths that drawValueLabels divides by, so 12 becomes
                                    // 120 and shows as 12.0.
                                    if(!record.rssnrValid)
                                    {
                                        secondaryValue *= 10;
                                    }
                                    unitLabel = "RSSNR, dB";
                                }
                                else
                                {
                                    useAsu = true;
                                    secondaryValue = record.asuLevel;
                                    unitLabel = "ASU";
                                }
                            }
                            else
                            {
                                useAsu = true;
                                secondaryValue = record.asuLevel;
                                unitLabel = "ASU";
                            }
                            break;
                        case "CDMA":
                            fillCdmaLines(record);
                            if(typeChanged)
                            {
                                scaleLabel = "RSSI, dBm";
                                useAsu = true;
                                unitLabel = "ASU";
                                secondaryLabel = "Ec/Io, dB";
                            }
                            secondaryValue = record.asuLevel;
                            // Ec/Io divided by 10 and rounded half up: -85 gives -8.
                            primaryValue = Math.round(record.cdmaEcio * 1.0f / 10f);
                            break;
                        case "UMTS":
                            fillUmtsLines(record);
                            if(typeChanged)
                            {
                                // A registered UMTS cell is captioned RSSI and any other as RSCP;
                                // the secondary caption is removed, so that side shows no ghost
                                // digits or dash.
                                if(record.registered)
                                {
                                    scaleLabel = "RSSI, dBm";
                                }
                                else
                                {
                                    scaleLabel = "RSCP, dBm";
                                }
                                useAsu = true;
                                unitLabel = "ASU";
                                secondaryLabel = null;
                            }
                            secondaryValue = record.asuLevel;
                            break;
                        case "GSM":
                            fillGsmLines(record);
                            // GSM uses a larger info text factor: with textZoom 1 the size becomes
                            // 0.055 * 0.86, about 0.047, against about 0.042 at 0.77.
                            baseZoomFactor = 0.86f;
                            if(typeChanged)
                            {
                                scaleLabel = "RSSI, dBm";
                                useAsu = true;
                                unitLabel = "ASU";
                                secondaryLabel = "RXLEV";
                            }
                            secondaryValue = record.asuLevel;
                            primaryValue = CellInfoRecord.ecioIndex(record.dbmValue);
                            break;
                    }
                }
                else
                {
                    infoLines = null;
                    scaleLabel = "dBm";
                    primaryValue = 0;
                    if(useAsu)
                    {
                        secondaryValue = -1;
                        unitLabel = "ASU";
                    }
                    else
                    {
                        secondaryValue = -1000;
                    }
                }
                // The info text size is recomputed on every update because baseZoomFactor may have
                // changed above.
                if(infoPaint != null)
                {
                    infoPaint.setTextSize(dbmStrTextSize * baseZoomFactor *
                            textZoom);
                    infoPaint.setTextScaleX(0.95f);
                }
                // The tick interval is updated before the repaint so new major ticks appear in the
                // same pass.
                updateTickInterval(typeChanged, minValue);
                redrawBuffer(typeChanged);
            }
        }
    }

    /**
     * Repaints the static layer: background, ticks, tick numbers, title and scale label. It does
     * nothing while the view has no size, and paints only when forced or when the clip rectangle
     * of the buffer canvas has changed since the last call.
     */
    public void redrawBuffer(boolean force)
    {
        int w = getWidth();
        int h = getHeight();
        if(w != 0 && h != 0)
        {
            if(bufferCanvas != null)
            {
                Rect clipBounds = bufferCanvas.getClipBounds();
                if(!clipBounds.equals(this.clipBounds))
                {
                    this.clipBounds = clipBounds;
                    force = true;
                }
            }
            if(force)
            {
                // The bitmap is created on demand when it is missing or has been recycled.
                if(buffer == null || buffer.isRecycled())
                {
                    if(w <= 0 || h <= 0)
                    {
                        return;
                    }
                    createBuffer(w, h);
                }
                if(bufferCanvas != null)
                {
                    bufferCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
                }
                bufferCanvas = new Canvas(buffer);
                bufferCanvas.drawColor(backgroundColor);
                // Scaling both axes by the width keeps the dial round; y then runs from 0 to
                // height divided by width, about 0.667 at the 1.5 aspect.
                bufferCanvas.scale(w, w);

                drawDial(bufferCanvas);
                drawScaledText(bufferCanvas, titleText, centerX, titleYmarg,
                    labelPaint);
                drawScaledText(bufferCanvas, scaleLabel,
                    centerX, centerY + scaleLabelYstrz, labelPaint);
            }
        }
    }

    /** Band index -1001 shows "F", any other value a "D" colored by the index **/
    public void setRoamingState(boolean roamFlag, int bandIdx)
    {
        // Ignored while disabled or when badges are off, so the last shown state stays.
        if(enabled && showBadge)
        {
            roamingFlag = roamFlag;
            bandIndex = bandIdx;
        }
    }

    /**
     * Applies a new range only when min differs from the current one and is not -1000; a new max
     * with an unchanged min is not applied. Example: -120 to -24 again gives 97 ticks. Returns
     * whether the scale changed, and useRscpLevels follows a min of -121 in either case.
     */
    public boolean setRange(int min, int max)
    {
        boolean valueChanged = false;
        if(min != minValue && min != -1000)
        {
            minValue = min;
            maxValue = max;
            tickCount = maxValue - minValue + 1;
            tickStep = sweepAngle / tickCount;
            valueChanged = true;
        }
        useRscpLevels = (min == -121 || minValue == -121);
        return valueChanged;
    }

    int availableHeight(int measuredHeight)
    {
        return measuredHeight - getPaddingTop() - getPaddingBottom();
    }

    /**
     * Resets the paints and the path rather than dropping them; onAttachedToWindow builds new
     * ones.
     */
    public void releaseResources()
    {
        if(bitmapPaint != null) { bitmapPaint.reset(); }
        if(needlePaint != null) { needlePaint.reset(); }
        if(screwPaint != null) { screwPaint.reset(); }
        if(labelPaint != null) { labelPaint.reset(); }
        if(valuePaint != null) { valuePaint.reset(); }
        if(lcdPaint != null) { lcdPaint.reset(); }
        if(badgePaint != null) { badgePaint.reset(); }
        if(tickLabelPaint != null) { tickLabelPaint.reset(); }
        if(tickPaint != null) { tickPaint.reset(); }
        if(centerTextPaint != null) { centerTextPaint.reset(); }
        if(infoPaint != null) { infoPaint.reset(); }
        if(needlePath != null) { needlePath.reset(); }
        if(typeface != null) { typeface = null; }
        destroyDrawingCache();
    }

    /**
     * Recreates the paints and needle path that a detach released, then re-applies the saved or
     * initial reading so the needle target and colors are set before the first draw.
     */
    @Override
    protected void onAttachedToWindow()
    {
        super.onAttachedToWindow();
        initPaints(getContext());
        setTargetValue(currentValue);
    }

    @Override
    protected void onDetachedFromWindow()
    {
        super.onDetachedFromWindow();
        releaseResources();
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        // Copies the static bitmap, draws the live layer, then keeps animating while the needle is
        // more than 0.9 degrees off; smaller gaps are left as they are.
        canvas.drawBitmap(buffer, bitmapX, bitmapY, bitmapPaint);
        drawNeedleLayer(canvas);
        if(DisplayFormat.absoluteValue(targetAngle - needleAngle) > 0.9)
        {
            animateNeedle();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        // Shrinks one side to keep the inner area at 1.5 to 1, then adds the padding back. An
        // available 600 by 600 gives a height of 400; an available 900 by 400 gives a width of
        // 600.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int measuredWidth = getMeasuredWidth();
        int availableWidth = availableWidth(measuredWidth);
        int measuredHeight = getMeasuredHeight();
        int availableHeight = availableHeight(measuredHeight);
        int desiredWidthAtMaxHeight = (int)Math.round(availableHeight * aspectRatio);
        int desiredHeightAtMaxWidth = (int)Math.round(availableWidth / aspectRatio);
        if(availableWidth > desiredWidthAtMaxHeight)
        {
            measuredWidth = getPaddingLeft() + desiredWidthAtMaxHeight + getPaddingRight();
        }
        else
        {
            measuredHeight = getPaddingTop() + desiredHeightAtMaxWidth + getPaddingBottom();
        }
        setMeasuredDimension(measuredWidth, measuredHeight);
    }

    @Override
    protected void onRestoreInstanceState(Parcelable savedState)
    {
        // The cast assumes the state came from onSaveInstanceState below, which wraps everything
        // in a Bundle, so the keys in both methods must match.
        Bundle bundle = (Bundle)savedState;
        super.onRestoreInstanceState(bundle.getParcelable("superState"));
        enabled = bundle.getBoolean("a0");
        needleVisible = bundle.getBoolean("a");
        lastUpdate = bundle.getLong("a2");
        targetAngle = bundle.getDouble("b");
        currentValue = bundle.getInt("b2");
        primaryValue = bundle.getInt("b2r");
        secondaryValue = bundle.getInt("b2l");
        colorIndex = bundle.getInt("b3");
        networkType = bundle.getString("b4");
        needleAngle = bundle.getDouble("c");
        pendingFlag = bundle.getBoolean("f");
        applyColors();
    }

    @Override
    protected Parcelable onSaveInstanceState()
    {
        // Both the needle angle and the target angle are saved, so a needle that was still moving
        // picks up its animation where it stopped.
        Parcelable parcelable = super.onSaveInstanceState();
        Bundle bundle = new Bundle();
        bundle.putParcelable("superState", parcelable);
        bundle.putBoolean("a0", enabled);
        bundle.putBoolean("a", needleVisible);
        bundle.putLong("a2", lastUpdate);
        bundle.putDouble("b", targetAngle);
        bundle.putInt("b2", currentValue);
        bundle.putInt("b2r", primaryValue);
        bundle.putInt("b2l", secondaryValue);
        bundle.putInt("b3", colorIndex);
        bundle.putString("b4", networkType);
        bundle.putDouble("c", needleAngle);
        bundle.putBoolean("f", pendingFlag);
        return bundle;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh)
    {
        // A bitmap of the new size is made first, then the dial is forced to repaint into it.
        if(w > 0 && h > 0)
        {
            createBuffer(w, h);
        }
        redrawBuffer(true);
    }

    /**
     * Rebuilds every zoom-dependent paint, then forces a repaint of the static layer.
     */
    public void setSelectedTextSizeZoom(float zoom)
    {
        textZoom = zoom;
        updateZoomPaint(baseZoomFactor * textZoom);
        infoPaint = createLabelPaint(titleColor, Typeface.MONOSPACE,
                dbmStrTextSize * baseZoomFactor * textZoom, lcdTextScale,
                Paint.Align.LEFT);
        lcdPaint = createLabelPaint(lcdTextColor, typeface,
                lcdTextSize * textZoom, lcdTextScale,
                Paint.Align.CENTER);
        redrawBuffer(true);
    }
}
