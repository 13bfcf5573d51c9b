package com.brarito.person.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.util.Random;

/**
 * 图形验证码: draws a random code on a bitmap and keeps the code of the last picture, so the
 * login screen can check what the user typed against it (ignoring case).
 */
public class IdentifyingCode {

    /**
     * Digits and letters without the look-alikes 0/O/o, 1/I/l.
     */
    private static final char[] CHARS = "23456789abcdefghijkmnpqrstuvwxyzABCDEFGHJKLMNPQRSTUVWXYZ".toCharArray();

    private static final int CODE_LENGTH = 4;
    private static final int WIDTH = 240;
    private static final int HEIGHT = 80;
    private static final int FONT_SIZE = 48;
    private static final int LINE_COUNT = 4;
    private static final int DOT_COUNT = 120;

    private static IdentifyingCode instance;

    private final Random random = new Random();
    private String code;

    private IdentifyingCode() {
    }

    public static IdentifyingCode getInstance() {
        // Every caller shares this one instance, so any new picture replaces the code that input
        // is checked against.
        if (instance == null) {
            instance = new IdentifyingCode();
        }
        return instance;
    }

    /**
     * Makes a new code and its picture: the characters in random colours, sizes, slants and
     * heights on a light background, crossed by random lines and dots.
     */
    public Bitmap createBitmap() {
        // The code is replaced before drawing, so getCode always matches the latest bitmap.
        code = createCode();
        Bitmap bitmap = Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.rgb(240, 240, 240));

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The width is split into 5 slots of 48 px for 4 characters. Character i starts 24-47 px
        // into slot i, e.g. i=0 starts at x 24-47.
        int step = WIDTH / (CODE_LENGTH + 1);
        for (int i = 0; i < CODE_LENGTH; i++) {
            paint.setColor(randomDarkColor());
            // Text size ranges from 48 - 11 = 37 to 48.
            paint.setTextSize(FONT_SIZE - random.nextInt(12));
            paint.setFakeBoldText(random.nextBoolean());
            // Skew ranges from -0.5 to 0.5 in steps of 0.1.
            paint.setTextSkewX(random.nextInt(11) / 10f - 0.5f);
            float x = step * i + step / 2f + random.nextInt(step / 2);
            // The baseline falls at 48-67 of the 80 px height.
            float y = HEIGHT * 0.6f + random.nextInt(HEIGHT / 4);
            canvas.drawText(String.valueOf(code.charAt(i)), x, y, paint);
        }

        paint.setFakeBoldText(false);
        paint.setStrokeWidth(2);
        for (int i = 0; i < LINE_COUNT; i++) {
            paint.setColor(randomDarkColor());
            canvas.drawLine(random.nextInt(WIDTH), random.nextInt(HEIGHT),
                    random.nextInt(WIDTH), random.nextInt(HEIGHT), paint);
        }
        paint.setStrokeWidth(3);
        for (int i = 0; i < DOT_COUNT; i++) {
            paint.setColor(randomDarkColor());
            canvas.drawPoint(random.nextInt(WIDTH), random.nextInt(HEIGHT), paint);
        }
        return bitmap;
    }

    /**
     * The code of the last picture made by createBitmap, or null before the first one.
     */
    public String getCode() {
        return code;
    }

    private String createCode() {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < CODE_LENGTH; i++) {
            builder.append(CHARS[random.nextInt(CHARS.length)]);
        }
        return builder.toString();
    }

    private int randomDarkColor() {
        // Each channel stays below 160, so marks stay darker than the 240 grey background.
        return Color.rgb(random.nextInt(160), random.nextInt(160), random.nextInt(160));
    }
}
