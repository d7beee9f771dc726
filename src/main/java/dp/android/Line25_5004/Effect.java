/*
 * Grows a display area from a fixed top-left point. setEffect() resets the area and starts showing
 * it. move() is called each frame to enlarge it by 6 pixels per step until it reaches 600x600,
 * after which isDispEnd() reports true. getCenter() gives the centre of that area, and dispOff()
 * hides it.
 */
package dp.android.Line25_5004;

import android.graphics.Point;

import dp.android.framework.Graphics;

import java.util.Random;

public class Effect {

    // フィールド
    private static Random rand = new Random();

    private float HOLI = 400;   //どこに行ったら消すか

    private float x = 0;        //Ｘ座標
    private float y = 0;        //Ｙ座標

    private float disp_x = 100; //動き用フィールド
    private float disp_y = 100;
    private float disp_w = 10;
    private float disp_h = 10;
    private float g = 10;       //上方向へのスピード
    private float gd =1;        //重力
    private float s = 1;        //横に動くスピード

    private boolean disping;    //表示中かどうかフラグ
    private boolean dispend;    //動き終わったかどうかフラグ

    public int pt;             //拡大の経過フレーム
    public int pat;             //アニメーションフレーム
    public int type;            //種類

    public Effect() {
        disping = false;        //表示終了
        dispend = true;

        pat = 0;
        type = 0;
    }

    public void init(int num){  //中身を消す

        disping = false;        //表示中フラグを消す
        dispend = true;

    }

    public void setEffect() {      //表示開始メソッド

        pt = 0;

        disp_x = 240;       //表示位置
        disp_y = 160;

        disping = true;          //表示
        dispend = false;         //終了フラグを消す

        disp_w = 0;
        disp_h = 0;

        // rand(16) + 9 gives 9..24, so the cap below is never above the drawn range's top.
        g = rand(16)+9;           //上方向へのスピード
        if(g > 25) {         //速度制限
            g = 25;
        }
        s = 5 - rand(10);         //-4 〜 5
        if(s > 5) {         //横移動速度制限
            s = 5;
        }
        if(s < -5) {
            s = -5;
        }

    }

    public boolean isDisping() {    //表示中かどうかを返す

        return disping;

    }

    public boolean isDispEnd() {    //エフェクト表示終了かどうかを返す(disp off の基準)

        return dispend;

    }

    public void move() {        // 移動メソッド

        if(disping) {            // 表示中のときは

            // dispend becomes true on the 101st call, when pt is held at 100 and the area is
            // 600x600.
            pt++;
            if(pt > 100) {
            	dispend = true;
                pt = 100;
            }

            disp_w = pt * 6;
            disp_h = pt * 6;

        }

    }

    public void dispOff(){   // 非表示メソッド

        disping = false;
        pt = 0;
    }

    /**
     * The centre moves as the area grows: at pt 10 the size is 60, so the centre is (270, 190).
     */
    public Point getCenter() {  // 表示位置の中心を点クラス(Pointオブジェクト)として返します(位置は左上で指定なので…)

        Point p = new Point();

        p.x = (int)(disp_x + (disp_w / 2));
        p.y = (int)(disp_y + (disp_h / 2));
        return p;
    }

    public void draw(Graphics g){   // 描画メソッド

    }

    // ■■■■■■■■■ランダム関数

    private static int rand(int num) {    //〜未満の乱数をつくる

        return (rand.nextInt() >>> 1) % num;

    }

}
