/*
 * Runs one card in the CT free-game pick. set() draws the card's kind from a weighted table and
 * fixes the game count it awards. move() is called each frame to step the animation frame pat, and
 * draw(g, reel) renders the card at one of six slots according to that frame. select() marks this
 * card as picked, and once its flip animation reaches frame 4, move() writes number into
 * Settings.ctFreeGame and plays a hit sound. open() greys the card if it was not picked, and
 * init() returns it to the blank state so set() can run again.
 */
package dp.android.Line25_5004;

import dp.android.framework.Graphics;

import java.util.Random;

public class CtGameTarot {

    /**
     * Shared by all instances; rand(num) below draws from it.
     */
    private static Random rand = new Random();

    private float x = 0;        // Ｘ座標
    private float y = 0;        // Ｙ座標

    public float disp_w = 58;   // 横幅
    public float disp_h = 58;   // 高さ
    public float src_w = 50;    // 表示する絵の横幅
    public float src_h = 50;    // 表示する絵の高さ

    private boolean disping = false;    // 表示中かどうかのフラグ
    private boolean selected = false;   // 選択されたかどうかのフラグ
    private boolean winadd = false;     // 確定状態

    /**
     * Weighted rows of {weight, kind}: getCtFreeGame subtracts the weights from a roll of 0..99
     * until the roll goes negative, and the {0,0} row ends the scan. These weights add to 100, so
     * rolls 0..79 give kind 4 and rolls 80..99 give kind 5.
     */
    private int[][] ctFreeGameTabel45 =     // ■■■■■■■■■■■■■■ CTフリーゲームの抽選テーブルを定義する(ctSymbolが３以外のとき)
        {
    //      数値 当選
            { 80, 4 },        //  #
            {  5, 5 },        //  #
            {  5, 5 },        //  #
            {  5, 5 },        //  #
            {  5, 5 },        //  #
            {  0, 0 },        //  #
        };
    
    private int[][] ctFreeGameTabel3_low =  // ■■■■■■■■■■■■■■ CTフリーゲームの抽選テーブルを定義する(ctSymbolが３のとき)
        {
    //      数値 当選
            { 80, 4 },        //  #
            {  5, 5 },        //  #
            {  5, 5 },        //  #
            {  5, 5 },        //  #
            {  5, 5 },        //  #
            {  0, 0 },        //  #
        };
    
    /**
     * Chosen instead of the _low table when Settings.getbeaseOut() is below 87. Its weights also
     * total 100, giving kind 4 for rolls 0..59 and kind 5 for rolls 60..99.
     */
    private int[][] ctFreeGameTabel3_high = // ■■■■■■■■■■■■■■ CTフリーゲームの抽選テーブルを定義する(ctSymbolが３で出玉率が87未満のとき)
        {
    //      数値 当選
            { 60, 4 },        //  #
            { 10, 5 },        //  #
            { 10, 5 },        //  #
            { 10, 5 },        //  #
            { 10, 5 },        //  #
            {  0, 0 },        //  #
        };

    /**
     * Top-left screen position of each of the six card slots, indexed by the reel argument of
     * draw. Each step adds disp_w plus a 5-pixel gap, so slot 2 sits at x = 56 + 116 + 10 = 182.
     * These initializers read disp_w, so they must stay below its declaration to see 58 rather
     * than 0.
     */
    public int reelZahyo[][] =
        {           // フレームの横座標
            {  56 + (int)(disp_w * 0 ) + 0 , 125 + (int)(disp_h * 0 ) + 0 },
            {  56 + (int)(disp_w * 1 ) + 5 , 125 + (int)(disp_h * 0 ) + 0 },
            {  56 + (int)(disp_w * 2 ) + 10, 125 + (int)(disp_h * 0 ) + 0 },
            {  56 + (int)(disp_w * 3 ) + 15, 125 + (int)(disp_h * 0 ) + 0 },
            {  56 + (int)(disp_w * 4 ) + 20, 125 + (int)(disp_h * 0 ) + 0 },
            {  56 + (int)(disp_w * 5 ) + 25, 125 + (int)(disp_h * 0 ) + 0 },
        };

    /**
     * Source position of the card face in the reelcover image, indexed by type; draw uses it once
     * pat passes 4.
     */
    private int cardZahyo[][] =     // 表示するカードの種類に対応する画像の場所
        {           // カードの表示位置
            { 0 + (int)(src_w * 0), 639 + (int)(src_h * 0) },
            { 0 + (int)(src_w * 0), 639 + (int)(src_h * 0) },
            { 0 + (int)(src_w * 0), 639 + (int)(src_h * 0) },
            { 0 + (int)(src_w * 0), 639 + (int)(src_h * 0) },
            { 0 + (int)(src_w * 5), 739 + (int)(src_h * 0) },
            { 0 + (int)(src_w * 0), 639 + (int)(src_h * 0) },
        };
    
    /**
     * Source positions of the flip frames used while pat is 0 to 4, each src_w apart on one row.
     */
    private int patZahyo[][] =
        {           // アニメーションパターンの位置
            { (int)(src_w * 0), 739 + (int)(src_h * 0) },
            { (int)(src_w * 1), 739 + (int)(src_h * 0) },
            { (int)(src_w * 2), 739 + (int)(src_h * 0) },
            { (int)(src_w * 3), 739 + (int)(src_h * 0) },
            { (int)(src_w * 4), 739 + (int)(src_h * 0) },
        };

    public boolean glay;        // 収納中状態
    public int pat;             // このカードの表示パターン
    public int type;            // カードの種類
    public int delay;           // 点滅
    /**
     * Game count awarded by this card; set() fills it, and move() copies it into
     * Settings.ctFreeGame when the flip finishes.
     */
    public int number;          // 当選枚数を入れておく

    public CtGameTarot() {

        disping = false;    //表示無し
        selected = false;   //選択されていない
        winadd = false;     //当選排出していない

        glay = false;       //収納状態無し
        pat = 0;            //パターンゼロ
        type = 0;
        delay = 0;
        number = 0;         //当選枚数ゼロ

    }

    /**
     * Resets the same fields as the constructor, so a reused card starts hidden, unpicked and at
     * frame 0.
     */
    public void init() {    //CT終了時の後始末

        disping = false;    //表示無し
        selected = false;   //選択されていない
        winadd = false;     //当選排出していない

        glay = false;       //収納状態無し
        pat = 0;            //パターンゼロ
        type = 0;
        delay = 0;
        number = 0;         //当選枚数ゼロ

    }

    /**
     * Draws this card's kind and game count and starts showing it. It must run before draw,
     * because draw indexes cardZahyo by type.
     */
    public void set() {

        type = getCtFreeGame();     //このカードがどういう図柄なのかを取得して種類として保存しておく

        // Kind 4 awards 5 games and any other kind awards 10. rand(1) can only return 0, so the
        // ctSymbol 3 branch also yields 10.
        if(type != 4) {
            if(Settings.ctSymbol ==3) {
                number = rand(1) * 5 + 10;
            }
            else {
                number = 10;
            }
        }
        else {
            number = 5;
        }

        disping = true;     //表示する
        pat = 0;            //パターンゼロ
        delay = 0;

    }

    /**
     * Returns a kind from the weighted table that matches the current ctSymbol and payout rate.
     * Example with the 80/5 table: a roll of 83 becomes 3 after the first row and -2 after the
     * second, so kind 5 is returned.
     */
    private int getCtFreeGame() {   // 抽選テーブルからランダムに選択する

        int i, r, x;
        // Kept if the weights run out before the roll goes negative.
        x = 4;      //どれにも当たらなかったときの値

/*      上の数字テーブルから当選図柄を振り分ける */
        r = rand(100);  // 100面体サイコロの結果

    	if(Settings.ctSymbol ==3) {

            if(Settings.getbeaseOut() < 87) {    //低設定用
                for(i = 0; ctFreeGameTabel3_high[i][0] != 0; i++) {
                    r = r - ctFreeGameTabel3_high[i][0];
                    if (r< 0) {
                        x = ctFreeGameTabel3_high[i][1];
                        break;
                    }
                }
            }
            else {
                for(i = 0; ctFreeGameTabel3_low[i][0] != 0; i++) {
                    r = r - ctFreeGameTabel3_low[i][0];
                    if (r< 0) {
                        x = ctFreeGameTabel3_low[i][1];
                        break;
                    }
                }
            }

        }
        else {
            for(i = 0; ctFreeGameTabel45[i][0] != 0; i++) {
                r = r - ctFreeGameTabel45[i][0];
                if (r< 0) {
                    x = ctFreeGameTabel45[i][1];
                    break;
                }
            }
        }

        return x;

    }

    public void winadd() {      //当選確定状態にする

        winadd = true;
    }

    /**
     * Any card that is not selected goes into the greyed state, which move and draw then handle.
     */
    public void open() {

        if(!selected) {
            glay = true;
        }
    }

    public int getType() {

        return type;
    }

    public void select() {    //選択されている表示にする

        selected = true;

        if(Settings.soundEnabled == true) {
            Assets.se01.play(1); //ＳＥ再生
        }
    }

    public boolean isdisping() {

        return disping;
    }

    /**
     * delay alternates 0 and 1, so the greyed and flip animations step on every second call, while
     * the won state steps on every call. glay is checked first, so a greyed card never reaches the
     * award code.
     */
    public void move() {        // 移動メソッド

        if(disping == true) {

            delay++;
            if(delay > 1) {
                delay = 0;
            }

            if(glay) {
                if(delay == 0) {
                    pat++;
                    // Greyed cards stop at frame 10, past the flip, so draw shows the face under
                    // the grey cover.
                    if(pat > 10) {
                        pat = 10;
                    }
                }
            }
            else {
                if(winadd) {
                    pat++;
                    // Frames 5 to 20 show the face; draw floats the number during frames 13..19
                    // and no longer shows it at 20.
                    if(pat > 20) {
                        pat = 20;
                    }
                }
                else {
                    if(delay == 0) {
                        if(selected) {
                            pat++;
                            // Reaching frame 4 ends the flip. Setting winadd here means the award
                            // below runs only once, and later calls step pat on every frame up to
                            // 20.
                            if(pat > 3) {
                                pat = 4;

                                // ■■■■■■■■■■当選ゲーム数をセットする
                                winadd = true;
                                // Both kinds write the same count, and only the sound differs:
                                // hit1 for the 10-game kind and hit4 for kind 4.
                                if(type != 4) {
                                    Settings.ctFreeGame = number;   //最終的な残りゲーム数
                                    if(Settings.soundEnabled == true) {
                                        Assets.hit1.play(1); //ＳＥ再生
                                    }
                                }
                                else {
                                    Settings.ctFreeGame = number;   //最終的な残りゲーム数
                                    if(Settings.soundEnabled == true) {
                                        Assets.hit4.play(1); //ＳＥ再生
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Frames 0..4 are drawn from patZahyo, and later frames show the face for type. When glay is
     * set, the grey cover is laid on top.
     */
    public void draw(Graphics g, int reel) {     // 描画メソッド

        if(disping == true) {
            if(pat > 4) {
                g.drawPixmap(Assets.reelcover, reelZahyo[reel][0], reelZahyo[reel][1], cardZahyo[type][0], cardZahyo[type][1], (int)src_w, (int)src_h, (int)disp_w, (int)disp_h);
                if(type != 0 && pat > 12 && pat < 20) {
                    // The number rises one pixel per frame from the slot's top edge, and (58 - 16)
                    // / 2 = 21 centres two 8-pixel digits on the card.
                    drawNumber(g, num2str(number,2), reelZahyo[reel][0] +((int)disp_w - 16) / 2, reelZahyo[reel][1] - pat);
                }
                if(glay) {
                    g.drawPixmap(Assets.reelcover, reelZahyo[reel][0], reelZahyo[reel][1], 250, 639, (int)src_w, (int)src_h, (int)disp_w, (int)disp_h);
                }
            }
            else {
                if(pat > 0) {
                    g.drawPixmap(Assets.reelcover, reelZahyo[reel][0], reelZahyo[reel][1], patZahyo[pat][0], patZahyo[pat][1], (int)src_w, (int)src_h, (int)disp_w, (int)disp_h);
                }
                else {
                    g.drawPixmap(Assets.reelcover, reelZahyo[reel][0], reelZahyo[reel][1], patZahyo[pat][0], patZahyo[pat][1], (int)src_w, (int)src_h, (int)disp_w, (int)disp_h);
                }
            }
        }
    }

    /**
     * Digit glyphs come from a strip at x 300 in reelcover, 8 pixels wide each, taken at
     * (character - '0') * 8. Spaces only advance x, so padded numbers keep their right edge.
     */
    public void drawNumber(Graphics g, String line, int x, int y) {

        int i,srcX;
        int length = line.length();
        for(i=0; i<length; i++) {
            char character = line.charAt(i);

            if (character == ' ') {
                x += 8;
                continue;
            }

            srcX = (character - '0') * 8;
            g.drawPixmap(Assets.reelcover, x, y, 300+srcX, 775, 8, 14);
            x += 8;

        }
    }

    /**
     * Left-pads with spaces to len characters; for example, num2str(5, 2) gives " 5". Longer
     * numbers come back unchanged.
     */
    public String num2str(int num, int len) {

        String str = "" + num;
        while(str.length() < len) {
            str = " " + str;    //数値の頭にスペースを追加して文字列の長さをそろえる
        }

        return str;
    }

    /**
     * Shifting out the sign bit makes the value non-negative, so the result is in 0..num-1. num
     * must be positive, or the modulo throws ArithmeticException.
     */
    private static int rand(int num) {    //〜未満の乱数をつくる

        return (rand.nextInt() >>> 1) % num;

    }

}
