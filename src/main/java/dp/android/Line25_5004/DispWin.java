/*
 * Shows one win message line. set() loads the text and the centring width, and move() is called
 * each frame to advance a slow counter pat. draw() writes the text in large glyphs whose size
 * pulses with pat. Below it, draw() shows Settings.win minus Settings.paid whenever that amount is
 * not zero. In the glyph sheets, digits map to indices 0..9 and letters from 'A' onward map to 10
 * and up. init() hides the message.
 */
package dp.android.Line25_5004;

import android.graphics.Point;

import dp.android.framework.Graphics;

import java.util.Random;

public class DispWin {

    // フィールド
    private static Random rand = new Random();

    private float x = 0;        //当選メッセージのＸ座標
    private float y = 0;        //当選メッセージのＹ座標

    private float disp_x;       //移動用当選メッセージＸ座標
    private float disp_y;
    private float disp_w;
    private float disp_h;
    private float waku_x;
    private float waku_y;

    /**
     * waku_h is the line height within which each draw routine centres its glyphs vertically.
     */
    private float waku_w = 480; //背固め用白枠サイズ
    private float waku_h = 40;

    private float w = 0;        //移動用フィールド

    private boolean disping;    //表示中かどうかのフラグ
    private boolean fadeoff;    //フェードオフタイミング

    private String str;         //表示する文字列

    public int pat;             //動きのパターン
    public int wakupat;         //背固めの動きのパターン

    public int type;            //表示タイプ(通常はゼロ)

    public int delay;           //点滅
    public int size;            //中央寄せの基準 0:幅480 それ以外:幅390

    public DispWin() {

        disping = false;        //表示しない
        fadeoff = false;        //フェードアウトさせない
        str = "";

        disp_x = -disp_w;       //左側消えてる状態
        disp_y = 50;
        disp_w = 80;            //当選メッセージのウィンドウをのばすパターン
        disp_h = 0;
        w = 0;

        pat = 0;                //背固めの動きパターン
        wakupat = 0;

        type = 0;               //表示タイプ

        delay = 0;              //点滅
        size = 0;
    }

    public void init() {           //後始末

        disping = false;            //表示しない
    }

    /**
     * x chooses the centring width used by the draw routines: 0 means 480 pixels, and any other
     * value means 390.
     */
    public void set(String s, int x) {  //メッセージ装填メソッド(表示パターンに切り替えて左端へ移動する準備)

        str = s;

        disp_x = -waku_w;
        disp_y = 20;
        size = x;

        pat = 0;                //背固めゼロ
        wakupat = 0;

        delay = 0;              //点滅時間ゼロ

        disping = true;         //表示する
        fadeoff = false;        //フェードアウトしない
        w = 0;
        disp_h = 0;
    }

    public void fadeoff() {

        fadeoff = true;         //表示フェードオフタイミングを作る
    }

    public int getType() {

        return type;
    }

    public boolean isdisping() {

        return disping;
    }

    /**
     * delay counts 0..8, so pat grows by one on every ninth call. pat keeps growing without a
     * limit, and only its remainders are used.
     */
    public void move() {        // 移動メソッド

        if(disping) {

            delay++;
            if(delay > 8) {
                delay = 0;
            }

            if(delay == 0) {
                pat ++;
            }

        }

    }

    public Point getCenter() {  // 当選メッセージの座標を点クラス(Pointオブジェクト)として返します

        Point p = new Point();
        p.x = (int)(disp_x + (disp_w / 2));
        p.y = (int)(disp_y + (disp_h / 2));
        return p;
    }

    public void draw(Graphics g){   // 描画メソッド

        // 当選メッセージを描く
        if(disping) {

            drawAsciiBig(g, str, 0, 15);
            
            // The amount is drawn only when win and paid differ, and its digits use the fixed-size
            // small font at y 55.
            if(Settings.win - Settings.paid != 0) {
                drawAsciiSmallNum(g, num2str(Settings.win - Settings.paid, 8), 0, 55);
            }
            
        }

    }

    /**
     * Centres up to 26 characters horizontally within the chosen width and vertically within
     * waku_h. Glyph size follows pat: pat 0 gives 26x32 and pat 5 gives 31x33. For a 17-character
     * string at pat 0, haba = 442, so x moves by (480 - 442) / 2 = 19.
     */
    public void drawAsciiBig(Graphics g, String line, int x, int y) {

        int srcWidth  = 43;
        int srcHeight = 46;
        int dstWidth  = 26 + pat%8;
        int dstHeight = 32 + pat%4;
        int len = line.length();
        int i;
        int srcX;
        int srcY;
        int haba;

        if(len > 26) {
            len = 26;
        }
        haba = len * dstWidth;

        if(size == 0) {
            x += (480 - haba) / 2;
        }
        else {
            x += (390 - haba) / 2;
        }
        y += ((int)waku_h - dstHeight) / 2;

        for(i=0; i<len; i++) {
            char character = line.charAt(i);

            if (character == ' ') {
                x += dstWidth;
                continue;
            }

            // Digits map to 0..9 and letters to 10 upward, so 'A' is 10 and 'C' is 12.
            int c = character;
            if(c >= 'A') {
                c -= ('A' - 10);
            }
            else {
                c -= '0';
            }

            // The big sheet holds 11 glyphs of 43x46 per row, so index 12 is at column 1, row 1.
            srcX = (c % 11) * srcWidth;
            srcY = (c / 11) * srcHeight;
            g.drawPixmap(Assets.asciibig, x, y, srcX, srcY, srcWidth, srcHeight, dstWidth, dstHeight);
            x += dstWidth;

        }
    }

    /**
     * Uses the same layout as drawAsciiBig, but with the small sheet of 16 glyphs per row, pulsing
     * upward from 30x32 by pat.
     */
    public void drawAsciiSmall(Graphics g, String line, int x, int y) {

		int srcWidth  = 30;     //文字サイズ（ピクセルフォントはこれで使う）
		int srcHeight = 32;
		int dstWidth  = 30 + pat%8;     //文字サイズ（ピクセルフォントはこれで使う）
		int dstHeight = 32 + pat%4;
        int len = line.length();
        int i;
        int srcX;
        int srcY;
        int haba;

        if(len > 26) {
            len = 26;
        }
        haba = len * dstWidth;

        if(size == 0) {
            x += (480 - haba) / 2;
        }
        else {
            x += (390 - haba) / 2;
        }
        y += ((int)waku_h - dstHeight) / 2;

        for(i=0; i<len; i++) {
            char character = line.charAt(i);

            if (character == ' ') {
                x += dstWidth;
                continue;
            }

            int c = character;
            if(c >= 'A') {
                c -= ('A' - 10);
            }
            else {
                c -= '0';
            }

            srcX = (c % 16) * srcWidth;
            srcY = (c / 16) * srcHeight;
            g.drawPixmap(Assets.asciismall, x, y, srcX, srcY, srcWidth, srcHeight, dstWidth, dstHeight);
            x += dstWidth;

        }
    }
    
    /**
     * Uses fixed 30x32 glyphs with no pulsing, so the amount stays steady while the message above
     * changes size. The vertical offset is (40 - 32) / 2 = 4.
     */
    public void drawAsciiSmallNum(Graphics g, String line, int x, int y) {

		int srcWidth  = 30;     //文字サイズ（ピクセルフォントはこれで使う）
		int srcHeight = 32;
		int dstWidth  = 30;     //文字サイズ（ピクセルフォントはこれで使う）
		int dstHeight = 32;
        int len = line.length();
        int i;
        int srcX;
        int srcY;
        int haba;

        if(len > 26) {
            len = 26;
        }
        haba = len * 30;

        if(size == 0) {
            x += (480 - haba) / 2;
        }
        else {
            x += (390 - haba) / 2;
        }
        y += ((int)waku_h - 32) / 2;

        for(i=0; i<len; i++) {
            char character = line.charAt(i);

            if (character == ' ') {
                x += 30;
                continue;
            }

            int c = character;
            if(c >= 'A') {
                c -= ('A' - 10);
            }
            else {
                c -= '0';
            }

            srcX = (c % 16) * srcWidth;
            srcY = (c / 16) * srcHeight;
            g.drawPixmap(Assets.asciismall, x, y, srcX, srcY, srcWidth, srcHeight, dstWidth, dstHeight);
            x += 30;

        }
    }
    
    /**
     * Returns the plain decimal text of num with no padding.
     */
    public String num2str(int num, int len) {

        String str = "" + num;

        return str;
    }
    
    // ■■■■■■■■■ランダム関数

    private static int rand(int num) {    //〜未満の乱数をつくる

        return (rand.nextInt() >>> 1) % num;

    }
}
