/*
 * Animates one flying medal. flying() launches it from a random spot near the lower middle of the
 * screen with a random speed. move() is called each frame to apply velocity and gravity and to
 * cycle the six animation frames. draw() renders the medal only while it is flying, and the medal
 * stops flying once it falls below y 400.
 */
package dp.android.Line25_5004;

import android.graphics.Point;

import dp.android.framework.Graphics;

import java.util.Random;

public class DispCoin {

    // フィールド
    private static Random rand = new Random();

    private float HOLI = 400;   //どこに行ったら消すか
    private int delay;

    private float x = 0;        //メダルのＸ座標
    private float y = 0;        //メダルのＹ座標

    private float ball_x = 100; //動き用フィールド
    private float ball_y = 100;
    private float ball_w = 10;
    private float ball_h = 10;
    private float g = 10;       //上方向へのスピード
    private float gd =1;        //重力
    private float s = 1;        //横に動くスピード

    private boolean flying;     //移動中かどうかフラグ

    public int pat;             //メダルのアニメーションフレーム
    public int type;            //メダルの種類

    public DispCoin() {
        flying = false;         //移動終了

        pat = 0;
        type = 0;
    }

    public void init(int num){  //中身を消す

        flying = false;         //移動中フラグを消す
    }

    public void flying() {      //発射メソッド

        // type 0 or 1 selects the sprite row, and pat 0..5 picks the starting frame.
        type = rand(2);         //メダルの種類

        pat = rand(6);          //メダルのアニメーション

        ball_x = rand(46)+194; //発射位置
        ball_y = rand(10)+280;

        flying = true;          //移動開始

        g = rand(3)+15;           //上方向へのスピード
        // rand(21) is 0..20, so s spans -10 to 10.
        s = 10 - rand(21);         //-10 〜 10
        if(s > 10) {         //横移動速度制限
            s = 10;
        }
        if(s < -10) {
            s = -10;
        }

        delay = 0;
    }

    public boolean isFlying() { //メダルが移動中かどうかを返す

        return flying;

    }

    /**
     * delay is reset on every call, so the position updates on each call. With g starting at 15,
     * the medal rises 15+14+...+1 = 120 pixels, then falls faster each frame until ball_y passes
     * HOLI.
     */
    public void move() {        // 移動メソッド

        if(flying) {            // メダルが飛んでいるときは

            delay++;
            if(delay > 0) {
                delay = 0;

                // 移動処理を書く
                ball_x += s;        //横移動
                ball_y -= g;        //メダル上昇
                g -= gd;            //重力

                pat++;
                if(pat > 5) {
                    pat = 0;
                }

            }
        }

        // 画面端の処理
        if(ball_y > HOLI) {
            flying = false;
        }

    }

    public Point getCenter() {  // メダルの座標を点クラス(Pointオブジェクト)としてを返します

        Point p = new Point();
        p.x = (int)(ball_x + (ball_w / 2));
        p.y = (int)(ball_y + (ball_h / 2));
        return p;
    }

    public void draw(Graphics g){   // 描画メソッド

        //メダルを描く
        if(flying) {
            // The medal is drawn in two layers from reelcover. The body is scaled from 80x80 to
            // 60x60, with its row chosen by type, and an 80x66 piece from row 797 is scaled to
            // 60x44 and drawn 15 pixels higher.
            g.drawPixmap(Assets.reelcover, (int)ball_x, (int)ball_y, pat * 80 + 480, type * 80 + 863, 80, 80, 60, 60);
            g.drawPixmap(Assets.reelcover, (int)ball_x, (int)ball_y -15, pat * 80 + 480, 797, 80, 66, 60, 44);
        }

    }

    // ■■■■■■■■■ランダム関数

    private static int rand(int num) {    //〜未満の乱数をつくる

        return (rand.nextInt() >>> 1) % num;

    }

}
