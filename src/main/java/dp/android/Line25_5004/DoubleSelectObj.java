/*
 * Drives a reel-choice sequence. setEffect() starts it and posts a prompt through Settings.info.
 * select(num) records the player's reel p and draws a different reel d. move() is called each
 * frame to run a marker pt across the five reels until it lands on d. getp() and getd() expose the
 * two reels, isDispEnd() reports when the marker has stopped, and dispOff() hides the display.
 */
package dp.android.Line25_5004;

import android.graphics.Point;

import dp.android.framework.Graphics;

import java.util.Random;

public class DoubleSelectObj {

    // フィールド
    private static Random rand = new Random();

    public int wait;      //終了判定までの待ち回数

    private int p;        //選択したリール
    private int d;        //リーチ停止するリール

    private float disp_x = 100; //動き用フィールド
    private float disp_y = 100;
    private float disp_w = 10;
    private float disp_h = 10;

    private boolean disping;    //表示中かどうか
    private boolean selected;   //選択されたかどうか
    private boolean dispend;    //表示が終わったかどうか

    public int pt;             //点滅表示しているリール
    public int delay;           //ディレイ用

    public DoubleSelectObj() {

        disping = false;
        dispend = true;
        selected = false;

        p = 0;
        d = 0;
        pt = 0;
        delay = 0;
    }

    public void init(){            //中身を消す

        disping = false;
        dispend = true;
        selected = false;

        p = 0;
        d = 0;
        pt = 0;
    }

    public void setEffect() {      //リール選択表示を開始する

        p = 0;
        d = 0;
        pt = 0;

        disp_x = 0;       //表示位置
        disp_y = 0;

        disp_w = 93;
        disp_h = 117;

        disping = true;         //表示する
        dispend = false;        //終了ではない

        selected = false;

        Settings.info.set("SELECT YOUR REEL!", 0);      //メッセージ表示
    }

    /**
     * For p in 0..4, d is drawn from 0..3 and shifted up past p, so it lands on one of the four
     * other reels. For example, with p = 2, a roll of 2 becomes 3 and a roll of 1 stays 1. wait =
     * 10 sets how many marker steps pass before the stop check begins.
     */
    public void select(int num) {

        p = num;

        selected = true;

        wait = 10;

        d = rand(4);
        if (d >= p){
            d++;
        }

        Settings.info.fadeoff();  //SELECT YOUR REEL!　を消しにかかる…

        if(Settings.soundEnabled == true) {
            Assets.se01.play(1); //ＳＥ再生
        }
    }

    public boolean isDisping() {    //表示中かどうか調べる

        return disping;
    }

    public boolean isDispEnd() {

        return dispend;
    }

    public boolean isSelected() {    // 選択されたかどうか

        return selected;
    }

    public int getp() {    // 選択リールを返す

        return p;
    }

    public int getd() {    // サブ点滅リールを返す

        return d;
    }

    /**
     * Acts on every fifth call, stepping pt through 0..4 and counting wait down. After a pick,
     * each step plays a tick until the end and skips the picked reel. Once wait is below zero, the
     * marker stops as soon as pt equals d. pt keeps cycling afterwards, but draw then uses d.
     */
    public void move() {        // 移動メソッド

        if (disping) {
            delay++;
            if (delay > 4) {
                delay = 0;

                pt++;
                if (pt > 4) {
                    pt = 0;
                }

                wait--;
                if (selected) {
                    if (!dispend) {
                        if(Settings.soundEnabled == true) {
                            Assets.pay.play(1); //ＳＥ再生
                        }
                    }
                    // 選択リールは飛ばす
                    if (pt == p) {
                        pt++;
                        if (pt > 4){
                            pt = 0;
                        }
                    }
                    if (wait < 0) {     // 終点判定
                        if (pt == d) {
                            dispend = true;
                        }
                    }

                }

            }
        }
    }


    public void dispOff() {

        disping = false;
        pt = 0;

    }

    public Point getCenter() {  // 表示位置の中心を点クラス(Pointオブジェクト)として返します

        Point p = new Point();
        p.x = (int)(disp_x + (disp_w / 2));
        p.y = (int)(disp_y + (disp_h / 2));
        return p;
    }

    public void draw(Graphics g){   // 描画メソッド

        // リール選択表示を描く
        if(disping) {
            if(!selected) {
                // Before a pick, markers on all five reels show while pt is 0..2 and hide while it
                // is 3..4, which makes them blink.
                if (pt < 3) {
                    for (int i = 0; i < 5; i++) {
                        g.drawPixmap(Assets.reelcover, i * 76 + 16, 197, 401, 892, 56, 20, 56, 20);
                    }
                }
            }
            else {
                // Reels are 76 pixels apart, starting from x 16. The picked reel keeps its lower
                // marker, and the upper marker shows d once the run has finished, or the moving pt
                // until then.
                if(dispend) {
                    g.drawPixmap(Assets.reelcover, p * 76 + 16, 197, 401, 892, 56, 20, 56, 20);    //固定停止の明示
                    g.drawPixmap(Assets.reelcover, d * 76 + 16, 132, 401, 827, 56, 20, 56, 20);    //リーチ停止の明示
                }
                else {
                    g.drawPixmap(Assets.reelcover, p * 76 + 16, 197, 401, 892, 56, 20, 56, 20);    //固定停止の明示
                    g.drawPixmap(Assets.reelcover, pt * 76 + 16, 132, 401, 827, 56, 20, 56, 20);    //リーチ停止の明示
                }
            }
        }
    }

    private static int rand(int num) {    //〜未満の乱数をつくる

        return (rand.nextInt() >>> 1) % num;

    }
}
