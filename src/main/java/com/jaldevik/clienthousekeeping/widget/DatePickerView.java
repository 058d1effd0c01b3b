/*
 * Draws a square, ring-shaped dial whose angular slots step back in half hours from 19:00, and
 * reports whether the selected slot can be used. Constructors record whether the view is a compact
 * day card (titleMode, with two text labels) or the full picker, and init then builds the paint,
 * the slot angle and a click sound. Callers pass busy and selected slot lists through the setters
 * before the first draw. setHour moves the selection, plays the click and asks for a redraw. Each
 * onDraw recomputes every size from the smaller side, paints the track, slot segments, hour labels
 * and centre text, then sends a status code to the HourChangeListener.
 */
package com.jaldevik.clienthousekeeping.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.SoundPool;
import android.util.AttributeSet;
import android.view.View;

import com.jaldevik.clienthousekeeping.R;
import com.jaldevik.clienthousekeeping.fragment.SelectTimeAuntFragment;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class DatePickerView extends View {
    /**
     * One paint is reused for nearly every shape, and onDraw resets its style, colour, width, size
     * and typeface before each group, so the order of those setter calls matters.
     */
    private Paint textPaint;
    private float density;

    /**
     * Shared setup for all three constructors.
     */
    private void init(Context paramContext) {
        // Density turns the 10dp arrowhead length and the 2dp selected-slot stroke in onDraw into
        // pixels.
        this.density = paramContext.getResources().getDisplayMetrics().density;
        // In the full picker the shift type comes from the fragment's current day. The label
        // constructor sets titleMode and shiftType before calling init, so its own shiftType is
        // kept.
        if (!titleMode) {
            this.shiftType = SelectTimeAuntFragment.getDayIndex();
        }
        this.arcBounds = new RectF();
        this.arcPaint = new Paint();
        this.arcPaint.setStyle(Paint.Style.STROKE);
        this.arcPaint.setAntiAlias(true);
        this.arcPaint.setStrokeWidth(1.0F);
        this.arcPaint.setColor(Color.parseColor("#ff9900"));
        this.arcPaint.setStyle(Paint.Style.FILL);
        this.textPaint = new Paint();
        // Even dial positions 2 to 24 get a numeric hour label in onDraw, and every other position
        // gets a short tick.
        this.highlightHours = Arrays.asList(new Integer[]{2, 4, 6, 8, 10, 12,
                14, 16, 18, 20, 22, 24});
        // This list is empty, so onDraw draws no dots and the odd positions fall through to ticks.
        this.dotHours = Arrays.asList(new Integer[0]);
        // This yields 360/26 degrees per slot: 36e10 / 26 ≈ 13846153846.15, and moving the decimal
        // point nine places left gives ≈ 13.846. It replaces the 13.0 field default, because init
        // runs after the field initializers.
        this.sweepDegrees = (36.0D * Math.pow(10.0D, 10.0D) / 26.0D);
        this.sweepDegrees = (new BigDecimal(this.sweepDegrees).movePointLeft(9)
                .doubleValue());
        // Formats the centre text of the full picker as a 24-hour HH:mm time.
        this.timeFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
        // onDraw and getStartTime both change this calendar, and getStartTime returns this same
        // instance.
        this.calendar = Calendar.getInstance();
        // Allows up to 5 streams at once on stream type 3 (AudioManager.STREAM_MUSIC). The click
        // sound is loaded once per view, and setHour plays it.
        this.soundPool = new SoundPool(5, 3, 0);
        this.soundId = this.soundPool.load(getContext(), R.raw.kouz, 1);
    }

    /**
     * Overwrites and returns the one shared arcBounds rectangle, so onDraw allocates nothing. Each
     * result must be used by its draw call before rectAt is called again.
     */
    private final RectF rectAt(float left, float top, float right, float bottom) {
        this.arcBounds.left = left;
        this.arcBounds.top = top;
        this.arcBounds.bottom = bottom;
        this.arcBounds.right = right;
        return this.arcBounds;
    }

    /**
     * This is the selected slot index. Its default of 14 shows as 13:30, which is 19:00 minus 11 ×
     * 30 minutes.
     */
    private int currentHour = 14;
    private int ringMargin;
    private int labelInset;
    private int ringStrokeWidth;
    /**
     * Degrees per slot; init replaces this default with 360/26.
     */
    private double sweepDegrees = 13.0D;
    private int dotRadius;

    private Paint arcPaint;
    private RectF arcBounds;
    /**
     * True only for the label constructor. The view then shows labels instead of an HH:mm time,
     * and it skips the outer arc and the arrowheads.
     */
    private boolean titleMode;
    public DatePickerView(Context paramContext, WheelMenu paramWheelMenu) {
        super(paramContext);
        this.titleMode = false;
        init(paramContext);

        if (paramWheelMenu != null) {
            // 跳转的关键
            int i = Math.abs(computeHourIndex() - 25);
            // Turns the slot index into a spin count for the wheel. For example, an index of 19
            // gives |19 − 25| = 6, and the 25 returned on a shift-1 late afternoon gives 0.
            paramWheelMenu.setSpinCount(i);
        }
    }

    private int textSize;
    private int titleTextSize;

    private Calendar calendar;
    private List<Integer> highlightHours;
    private List<Integer> dotHours;
    private SimpleDateFormat timeFormat;
    private SoundPool soundPool;
    private int soundId;

    /**
     * When true, any slot whose index is greater than computeHourIndex counts as out of range: it
     * stays unfilled, its label is faded and the status code is 3.
     */
    private boolean limitToNow = true;
    /**
     * onDraw and setHourColor read this list without a null check, so setBusyHours must get a
     * non-null array before the first draw.
     */
    private List<Integer> busyHours;
    /**
     * Separates busy status 1 (unconfirmed) from busy status 2 (confirmed).
     */
    private boolean confirmed = false;

    /**
     * Selected slots. Like busyHours, these are read without a null check, so setSelectedHours
     * must get a non-null array before the first draw.
     */
    private List<Integer> grayHours;
    /**
     * Index 0 is the large centre text and index 1 the smaller date line. labels[0] is compared in
     * every mode, so it must not be null.
     */
    private String[] labels = {"", ""};
    /**
     * Picks a branch in computeHourIndex. Values 0 and 1 have special morning and evening cases,
     * and any other value uses only the arithmetic branch.
     */
    private int shiftType;

    private HourChangeListener listener;

    public DatePickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public DatePickerView(Context context, String[] labels, int shiftType) {
        super(context);
        this.labels = labels;
        this.shiftType = shiftType;
        this.titleMode = true;
        init(context);
    }

    private boolean showFill = false;

    /**
     * Makes onDraw paint a white disc behind the ring.
     */
    public final void enableFill() {
        showFill = true;
    }

    public final int getHour() {
        return this.currentHour;
    }

    public final Calendar getStartTime() {
        // 以19:00为基准，每格半小时往前推
        this.calendar.set(Calendar.HOUR_OF_DAY, 19);
        this.calendar.set(Calendar.MINUTE, 0);
        this.calendar.set(Calendar.SECOND, 0);
        int tagHour = (this.currentHour - 3) * 30;
        long newMillis = this.calendar.getTimeInMillis() - tagHour * 60 * 1000;
        this.calendar.setTimeInMillis(newMillis);
        return this.calendar;

    }

    /**
     * 计算设置的时间距离当前时间的索引，用于判定是否置灰
     *
     */
    public final int computeHourIndex() {
        int index;
        Calendar localCalendar = Calendar.getInstance();
        int hour = localCalendar.get(Calendar.HOUR_OF_DAY);
        int minute = localCalendar.get(Calendar.MINUTE);
        // Shift 1 in the evening and shift 0 up to 07:59 return 19. In getStartTime, slot 19 maps
        // to 11:00 (19:00 minus 16 half hours).
        if ((this.shiftType == 1 && hour >= 19)
                || (this.shiftType == 0 && hour <= 7)) {
            index = 19;
        } else if (this.shiftType == 1 && hour >= 17) {
            // This is reached only for shift 1 at 17 or 18 o'clock, because 19 and later were
            // handled above. 25 is the highest slot the draw loop covers, so no slot is out of
            // range.
            index = 25;
        } else {
            // The result is the earliest bookable slot: the current hour plus 2, or plus 3 after
            // minute 30. For 10:15 that is (19 − 12) × 2 + 2 = 16 (12:30), and for 10:45 it is (19
            // − 13) × 2 + 2 + 1 = 15 (13:00). At 18:00 the result is 0, so with limitToNow every
            // slot is out of range.
            int localA = minute > 30 ? 3 : 2;
            index = 19 - (hour + localA);
            index = index * 2 + 2;
            if (localA == 3) {
                index++;
            }
        }

        return index;
    }

    public final boolean isLimitToNow() {
        return limitToNow;
    }

    public final void refresh() {
        invalidate(); // 强制重绘，调用onDraw方法
    }

    /**
     * A null array leaves the previous list in place.
     */
    public final void setBusyHours(Integer[] hours) {
        if (hours != null) {
            this.busyHours = Arrays.asList(hours);
        }
    }

    public final void setConfirmed(boolean capital) {
        this.confirmed = capital;
    }

    private void setHourColor(int hour) {
        // A label is faded near-white when it is at or after the earliest bookable index with
        // limitToNow on, or when it is busy. It is grey when selected and black otherwise. The
        // busy check comes first, so a slot in both lists is faded.
        int index = computeHourIndex();
        if ((index <= hour && this.limitToNow)
                || (this.busyHours.contains(hour))) {
            this.textPaint.setColor(Color.rgb(242, 238, 234)); // f2eeea
        } else if (this.grayHours.contains(hour)) {
            this.textPaint.setColor(Color.rgb(170, 170, 170)); // aaaaaa
        } else {
            this.textPaint.setColor(Color.BLACK);
        }
    }

    public final void setHour(int hour) {
        // Only a real change plays the click and redraws, so calling again with the same slot does
        // nothing.
        if (this.currentHour != hour) {
            this.currentHour = hour;
            // Any failure from the audio service or the sound pool is printed and swallowed, so
            // invalidate below still runs.
            try {
                AudioManager localAudioManager = (AudioManager) getContext()
                        .getSystemService(Context.AUDIO_SERVICE);
                float streamMax = localAudioManager
                        .getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                // Plays at the music stream's current volume as a fraction of its maximum. For
                // example, 6 of 15 gives 0.4 on both channels.
                float f2 = localAudioManager
                        .getStreamVolume(AudioManager.STREAM_MUSIC) / streamMax;
                this.soundPool.play(this.soundId, f2, f2, 1, 1, 1.0F);
            } catch (IllegalArgumentException e1) {
                e1.printStackTrace();
            } catch (SecurityException e) {
                e.printStackTrace();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }

            invalidate();
        }

    }

    public final void setLabels(String[] labels) {
        this.labels = labels;
    }

    public final void setLimitToNow(boolean limitToNow) {
        this.limitToNow = limitToNow;
    }

    public final void setOnHourChangeListener(HourChangeListener listener) {
        this.listener = listener;
    }

    public final void setSelectedHours(Integer[] hours) {
        if (hours != null) {
            this.grayHours = Arrays.asList(hours);
        }
    }

    public final void setShiftType(int shiftType) {
        this.shiftType = shiftType;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Works on a square of the smaller side so the dial stays round. Afterwards i, j and m all
        // hold that side.
        int i = getWidth();
        int j = getHeight();
        int m = i;
        if (i != j) {
            m = Math.min(i, j);
            i = m;
            j = m;
        }

        // Every size scales with the side. A 260 px side gives ringMargin 15, labelInset 10,
        // ringStrokeWidth 12, dotRadius 4, textSize 10 and titleTextSize 20.
        this.ringMargin = (m / 17);
        this.labelInset = (m / 26);
        this.ringStrokeWidth = (m / 21);
        this.dotRadius = (m / 64);
        this.textSize = (m / 26);
        this.titleTextSize = (m / 13);

        this.textPaint.setAntiAlias(true);
        this.textPaint.setColor(Color.WHITE);
        this.textPaint.setStyle(Paint.Style.FILL);
        Paint localPaint = this.textPaint;
        // k is the far edge of the disc's bounds, one margin in from the bottom right.
        int k = j - this.ringMargin;

        // 是否需要填充
        if (showFill) {
            // A full 360° sweep with a FILL paint draws a solid white disc.
            canvas.drawArc(rectAt(this.ringMargin, this.ringMargin, k, k), 0.0F,
                    360.0F, false, localPaint);
        }

        // Draws a white centre disc in both modes, inside the track's inner edge, with radius
        // side/2 − 2·ringMargin − ringStrokeWidth.
        canvas.drawCircle(i / 2, j / 2, i / 2 - this.ringMargin * 2
                - this.ringStrokeWidth, this.textPaint);
        canvas.drawColor(Color.TRANSPARENT);

        this.textPaint.setStyle(Paint.Style.STROKE);
        this.textPaint.setColor(Color.rgb(252, 250, 249));
        this.textPaint.setStrokeWidth(this.ringStrokeWidth);
        // Draws the thick near-white track, ringStrokeWidth wide and centred half a stroke inside
        // 2·ringMargin. The start is −(int)(270 − 27.7) = −242° and the sweep is (int)(360 − 55.4)
        // = 304°. Android angles run clockwise from 3 o'clock, so this leaves a gap of about four
        // slots centred at the bottom.
        canvas.drawArc(rectAt(this.ringMargin * 2 + this.ringStrokeWidth / 2,
                this.ringMargin * 2 + this.ringStrokeWidth / 2, i - this.ringMargin
                        * 2 - this.ringStrokeWidth / 2, j - this.ringMargin * 2
                        - this.ringStrokeWidth / 2), -(int) (360.0D
                - this.sweepDegrees * 2.0D - 90.0D),
                (int) (360.0D - this.sweepDegrees * 4.0D), false, this.textPaint);

        this.textPaint.setStrokeWidth(2.0F);
        this.textPaint.setColor(Color.rgb(215, 205, 194));
        // The outer thin arc and the arrowheads are drawn only for the full picker.
        if (!titleMode) {

            canvas.drawArc(rectAt(this.ringMargin, this.ringMargin, i
                            - this.ringMargin, j - this.ringMargin), -(int) (360.0D
                    - this.sweepDegrees * 2.0D - 90.0D),
                    (int) (360.0D - this.sweepDegrees * 4.0D), false,
                    this.textPaint);

            Paint paint = this.textPaint;
            paint.setStrokeWidth(4.0F);
            // Arrowhead stroke length: 10dp in pixels.
            float length = 10.0F * density;

            // Points use x = centre + r·sin θ and y = centre + r·cos θ. θ = 0 is therefore the
            // bottom, and θ grows counterclockwise on screen (90 is 3 o'clock, 180 is the top).
            // This first point is at 90° on the outer ring.
            float x1 = (float) (i / 2 + (i / 2 - this.ringMargin)
                    * Math.sin(90.0f * Math.PI / 180));
            float y1 = (float) (j / 2 + (j / 2 - this.ringMargin)
                    * Math.cos(90.0f * Math.PI / 180));

            float nextXStart = 0.0F;
            float nextYStart = 0.0F;
            // Each arrowhead is two strokes about 60° and 120° past its point's angle. They fan
            // around the tangent toward larger angles, so the tip points clockwise. Arrowheads sit
            // at 90°, 204°, 294° and 25°.
            nextXStart = x1 + (float) Math.sin(150.0f * Math.PI
                    / 180) * length;
            nextYStart = y1 + (float) Math.cos(150.0f * Math.PI
                    / 180) * length;
            canvas.drawLine(x1, y1, nextXStart, nextYStart, paint);

            nextXStart = x1 + (float) Math.sin(210.0f * Math.PI
                    / 180) * length;
            nextYStart = y1 + (float) Math.cos(210.0f * Math.PI
                    / 180) * length;
            canvas.drawLine(x1, y1, nextXStart, nextYStart, paint);

            x1 = (float) (i / 2 + (i / 2 - this.ringMargin)
                    * Math.sin(204.0f * Math.PI / 180));
            y1 = (float) (j / 2 + (j / 2 - this.ringMargin)
                    * Math.cos(204.0f * Math.PI / 180));
            nextXStart = x1 + (float) Math.sin(264.0f * Math.PI
                    / 180) * length;
            nextYStart = y1 + (float) Math.cos(264.0f * Math.PI
                    / 180) * length;
            canvas.drawLine(x1, y1, nextXStart, nextYStart, paint);

            nextXStart = x1 + (float) Math.sin(324.0f * Math.PI
                    / 180) * length;
            nextYStart = y1 + (float) Math.cos(324.0f * Math.PI
                    / 180) * length;
            canvas.drawLine(x1, y1, nextXStart, nextYStart, paint);

            x1 = (float) (i / 2 + (i / 2 - this.ringMargin)
                    * Math.sin(294.0f * Math.PI / 180));
            y1 = (float) (j / 2 + (j / 2 - this.ringMargin)
                    * Math.cos(294.0f * Math.PI / 180));
            nextXStart = x1 + (float) Math.sin(354.0f * Math.PI
                    / 180) * length;
            nextYStart = y1 + (float) Math.cos(354.0f * Math.PI
                    / 180) * length;
            canvas.drawLine(x1, y1, nextXStart, nextYStart, paint);

            nextXStart = x1 + (float) Math.sin(56.0f * Math.PI
                    / 180) * length;
            nextYStart = y1 + (float) Math.cos(56.0f * Math.PI
                    / 180) * length;
            canvas.drawLine(x1, y1, nextXStart, nextYStart, paint);

            x1 = (float) (i / 2 + (i / 2 - this.ringMargin)
                    * Math.sin(25.0f * Math.PI / 180));
            y1 = (float) (j / 2 + (j / 2 - this.ringMargin)
                    * Math.cos(25.0f * Math.PI / 180));
            nextXStart = x1 + (float) Math.sin(85.0f * Math.PI
                    / 180) * length;
            nextYStart = y1 + (float) Math.cos(85.0f * Math.PI
                    / 180) * length;
            canvas.drawLine(x1, y1, nextXStart, nextYStart, paint);

            nextXStart = x1 + (float) Math.sin(145.0f * Math.PI
                    / 180) * length;
            nextYStart = y1 + (float) Math.cos(145.0f * Math.PI
                    / 180) * length;
            canvas.drawLine(x1, y1, nextXStart, nextYStart, paint);
            // Sets the thin width back for the two edge arcs below.
            paint.setStrokeWidth(1.0f);

        }

        // Draws thin outlines on the outer and inner edges of the track, with the track's start
        // and sweep. In title mode they keep the 2 px width set above.
        canvas.drawArc(rectAt(this.ringMargin * 2, this.ringMargin * 2, i
                - this.ringMargin * 2, j - this.ringMargin * 2), -(int) (360.0D
                - this.sweepDegrees * 2.0D - 90.0D),
                (int) (360.0D - this.sweepDegrees * 4.0D), false, this.textPaint);

        canvas.drawArc(rectAt(this.ringMargin * 2 + this.ringStrokeWidth,
                this.ringMargin * 2 + this.ringStrokeWidth, i - this.ringMargin
                        * 2 - this.ringStrokeWidth, j - this.ringMargin * 2
                        - this.ringStrokeWidth), -(int) (360.0D
                - this.sweepDegrees * 2.0D - 90.0D),
                (int) (360.0D - this.sweepDegrees * 4.0D), false, this.textPaint);

        // The earliest bookable slot, used by both the segment loop and the status code below.
        int hourIndex = computeHourIndex();

        this.textPaint.setColor(Color.rgb(197, 250, 182));
        m = 0;
        // Fills slots 4 to 25 in green. m runs from 1 to 22 and always equals k − 3, because it is
        // incremented before any continue. Busy slots stay unfilled, and so do slots beyond
        // hourIndex when limitToNow is set.
        for (k = 4; k < 26; k++) {
            m++;
            if ((this.busyHours.contains(k)) || ((k > hourIndex) && limitToNow)) {
                continue;
            }

            if (this.grayHours.contains(k)) {
                float d1 = this.ringMargin * 2 + this.ringStrokeWidth / 2;
                float d2 = this.ringMargin * 2 + this.ringStrokeWidth / 2;
                float d3 = i - this.ringMargin * 2 - this.ringStrokeWidth / 2;
                float d4 = j - this.ringMargin * 2 - this.ringStrokeWidth / 2;
                this.textPaint.setStrokeWidth(2.0F * density);
                // Selected slots get only a 2dp line along the track centre. A start of 90 − s·(m
                // + 2) Android degrees places slot k between dial positions k − 2 and k − 1; for
                // example, k = 4 spans 27.7° to 41.5° from the bottom.
                canvas.drawArc(rectAt(d1, d2, d3, d4), (float) (-this.sweepDegrees * m
                        - 270.0D - this.sweepDegrees * 2.0D),
                        (m == 1 ? (float) this.sweepDegrees : 1.0f + (float)
                                this.sweepDegrees), false, this.textPaint);

            } else {
                // Other slots get a half-width stroke centred three quarters of a stroke inside
                // 2·ringMargin, which covers the inner half of the track.
                this.textPaint.setStrokeWidth(this.ringStrokeWidth / 2);
                // Each sweep after the first is one degree wider than a slot, so neighbouring
                // segments overlap instead of leaving a seam.
                canvas.drawArc(
                        rectAt(this.ringMargin * 2 + this.ringStrokeWidth / 2
                                        + this.ringStrokeWidth / 4, this.ringMargin * 2
                                        + this.ringStrokeWidth / 2 + this.ringStrokeWidth / 4, i
                                        - this.ringMargin * 2 - this.ringStrokeWidth / 2
                                        - this.ringStrokeWidth / 4, j - this.ringMargin
                                        * 2 - this.ringStrokeWidth / 2 - this.ringStrokeWidth
                                        / 4),
                        (float) (-this.sweepDegrees * m - 270.0D - this.sweepDegrees * 2.0D),
                        ((m == 1) ? (float) this.sweepDegrees : 1.0f + (float) this.sweepDegrees), false, this.textPaint);
            }

        }

        this.textPaint.setStrokeWidth(1.0f);
        this.textPaint.setColor(Color.rgb(214, 214, 214));
        // Draws radial caps across the track at 24·s ≈ 332° and 28·s ≈ 388° (28°). These are two
        // slots either side of the bottom, matching the two ends of the track's gap.
        canvas.drawLine((float) (i / 2 + Math.sin(this.sweepDegrees * 24.0D * 3.141592653589793D / 180.0D) * (i / 2 - this.ringMargin * 2)), (float) (j / 2 + Math
                .cos(this.sweepDegrees * 24.0D * 3.141592653589793D / 180.0D) * (j / 2 - this.ringMargin * 2)), (float) (i / 2 + Math.sin(this.sweepDegrees * 24 * 3.141592653589793D / 180.0D) * (i / 2 - this.ringMargin * 2 - this.ringStrokeWidth)), (float) (j / 2 + Math.cos(this.sweepDegrees * 24 * 3.141592653589793D / 180.0D) * (j / 2 - this.ringMargin * 2 - this.ringStrokeWidth)), this.textPaint);

        canvas.drawLine((float) (i / 2 + Math.sin(this.sweepDegrees * 28 * 3.141592653589793D / 180.0D) * (i / 2 - this.ringMargin * 2)), (float) (j / 2 + Math
                .cos(this.sweepDegrees * 28 * 3.141592653589793D / 180.0D) * (j / 2 - this.ringMargin * 2)), (float) (i / 2 + Math.sin(this.sweepDegrees * 28 * 3.141592653589793D / 180.0D) * (i / 2 - this.ringMargin * 2 - this.ringStrokeWidth)), (float) (j / 2 + Math.cos(this.sweepDegrees * 28 * 3.141592653589793D / 180.0D) * (j / 2 - this.ringMargin * 2 - this.ringStrokeWidth)), this.textPaint);

        this.textPaint.setStrokeWidth(1.0F);
        this.textPaint.setTypeface(Typeface.DEFAULT_BOLD);
        this.textPaint.setStyle(Paint.Style.FILL);
        // Labels run from 19 down to 8. m is decremented before it is drawn, so position 2 shows
        // 19, position 4 shows 18 and position 24 shows 8.
        m = 20;
        for (int n = 2; n < 25; n++) {
            this.textPaint.setTextSize(this.textSize);
            if (this.highlightHours.contains(n)) {
                m--;
                String str = new StringBuilder(String.valueOf(m)).toString();
                // Half the measured width is subtracted from x to centre the label on its point.
                // Half the text size is added to y to centre it roughly in height.
                k = (int) this.textPaint.measureText(str, 0, str.length());
                setHourColor(n);
                canvas.drawText("" + m, (float) (i / 2 + Math
                        .sin(this.sweepDegrees * n * 3.141592653589793D / 180.0D) * (i / 2 - this.ringMargin * 3 - this.labelInset) - k / 2), (float) (j / 2 + Math.cos(this.sweepDegrees * n * 3.141592653589793D / 180.0D) * (j / 2 - this.ringMargin * 3 - this.labelInset) + this.textSize / 2), this.textPaint);
                continue;
            } else if (this.dotHours.contains(n)) {
                setHourColor(n);
                canvas.drawCircle((float) (i / 2 + Math
                        .sin(this.sweepDegrees * n * 3.141592653589793D / 180.0D) * (i / 2 - this.ringMargin * 3 - this.labelInset)), (float) (j / 2 + Math.cos(this.sweepDegrees * n * 3.141592653589793D / 180.0D) * (j / 2 - this.ringMargin * 3 - this.labelInset)), this.dotRadius, this.textPaint);
                continue;
            } else {
                // Ticks run from r − 3·ringMargin − labelInset out to r − 4·ringMargin +
                // labelInset. With a 260 px side that is radius 75 to 80.
                this.textPaint.setColor(Color.parseColor("#c8bdb1"));
                canvas.drawLine(
                        (float) (i / 2 + Math
                                .sin(this.sweepDegrees * n * 3.141592653589793D / 180.0D) * (i / 2 - this.ringMargin * 3 - this.labelInset)),
                        (float) (j / 2 + Math
                                .cos(this.sweepDegrees * n * 3.141592653589793D / 180.0D) * (j / 2 - this.ringMargin * 3 - this.labelInset)),
                        (float) (i / 2 + Math
                                .sin(this.sweepDegrees * n * 3.141592653589793D / 180.0D) * (i / 2 - this.ringMargin * 4 + this.labelInset)),
                        (float) (j / 2 + Math
                                .cos(this.sweepDegrees * n * 3.141592653589793D / 180.0D) * (j / 2 - this.ringMargin * 4 + this.labelInset)), this.textPaint);

            }
        }

        this.textPaint.setTypeface(Typeface.DEFAULT);
        // In title mode, the 繁忙 label that HorizontalChildDatePickerLayout gives busy days greys
        // both text lines.
        if ((this.labels[0].equals("繁忙")) && (titleMode))
            this.textPaint.setColor(Color.rgb(170, 170, 170));
        else {
            this.textPaint.setColor(Color.BLACK);
        }

        if (titleMode) {
            String localObject = this.labels[1];
            // Draws the date line at 1.4 × textSize, below centre by half the title size plus
            // dotRadius.
            this.textPaint.setTextSize(this.textSize * 1.4F);
            m = (int) this.textPaint.measureText(localObject, 0, localObject.length());
            canvas.drawText(localObject, i / 2 - m / 2, j / 2 + this.titleTextSize / 2 + this.dotRadius, this.textPaint);
        }
        this.textPaint.setTextSize(this.titleTextSize);

        String title = "";

        if (titleMode) {
            title = this.labels[0];
        } else {

            // Uses the same half-hour steps as getStartTime on the shared calendar, so slot 14
            // shows 13:30.
            this.calendar.set(Calendar.HOUR_OF_DAY, 19);
            this.calendar.set(Calendar.MINUTE, 0);
            this.calendar.set(Calendar.SECOND, 0);

            int tagHour = (this.currentHour - 3) * 30;
            long newMillis = this.calendar.getTimeInMillis() - tagHour * 60 * 1000;
            title = this.timeFormat.format(new Date(newMillis));
        }

        // The title is centred horizontally, with its baseline on the vertical centre.
        m = (int) this.textPaint.measureText(title, 0, title.length());
        canvas.drawText(title, i / 2 - m / 2, j / 2, this.textPaint);

        if (this.listener != null) { // 时间选择的合法性判定

            // The first match wins: 3 beyond hourIndex with limitToNow, 1 busy and unconfirmed, 2
            // busy and confirmed, 5 selected, 4 otherwise. The listener is told on every redraw,
            // not only when the slot changes.
            int curAdjust = 0;
            // 超出可选时间
            if (this.currentHour > hourIndex && this.limitToNow) {
                curAdjust = 3;
            } else if (this.busyHours.contains(this.currentHour)
                    && !this.confirmed) { // 忙碌时间段
                curAdjust = 1;
            } else if (this.busyHours.contains(this.currentHour)
                    && this.confirmed) { // 忙碌时间段，已确认
                curAdjust = 2;
            } else if (this.grayHours.contains(this.currentHour)) {
                curAdjust = 5;
            } else {
                curAdjust = 4;
            }
            this.listener.onDateSelected(curAdjust);

        }
    }
}
