/*
 * Slowly refills credits when the player runs low. Each move call adds 0.016 to time, so a
 * "second" is about 63 calls whatever the real frame time is. While credit plus win is below 50,
 * credit_up_tm counts down once per accumulated second. Each time it reaches zero one credit is
 * added and the count restarts at 10. draw shows this countdown only while the balance is low.
 * init and set restart the count at 10.
 */
package dp.android.Line25_5004;

import dp.android.framework.Game;
import dp.android.framework.Graphics;

public class CreditHelpUp {
    private float time;
    private int credit_up_tm;
    private boolean disping = false;

    public void init() {
        time = 0.0f;
        credit_up_tm = 10;
    }

    public void set() {
        init();
    }

    public void move(Game game) {
        time += 0.016f;
        if ((Settings.credit + Settings.win) >= 50) {
            credit_up_tm = 10;
            disping = false;
            // Subtracting rather than zeroing keeps the leftover fraction of a second.
            if (time > 1f)
                time -= 1f;
        } else {
            disping = true;
            if (time > 1f) {
                time -= 1f;
                credit_up_tm--;
                if ((Settings.credit + Settings.win) < 50) {
                    if (credit_up_tm <= 0) {
                        credit_up_tm = 10;
                        Settings.credit = Settings.addSettings( Settings.credit,1 );
                        // Saving only happens in the game-over or ready states.
                        if( (Settings.state==Settings._GS_Gameover)||(Settings.state==Settings._GS_Ready) ) Settings.save(game.getFileIO(), game.getContext());  
                    }
                }
            }
        }
    }

    public void draw(Graphics g) {
        if (disping)
            drawNumber(g, num2str(credit_up_tm, 2), 244, 260);
    }

    // 数値表示
    private void drawNumber(Graphics g, String num, int nx, int ny) {

        char c;
        int cls;

        cls = num.length();
        for (int i = 0; i < cls; i++) {
            int srcX;
            int srcY;
            int srcWidth;
            int srcHeight;
            c = num.charAt(i);
            if (c == ' ') {
                nx += 8;
                continue;
            } else {
                srcY = 775;
                srcWidth = 8;
                srcHeight = 14;
                srcX = ((c - '0') * srcWidth);
                g.drawPixmap(Assets.reelcover, nx, ny, 300 + srcX, srcY, srcWidth, srcHeight);
                nx += srcWidth;
            }
        }
    }

    // 文字数制限
    private String num2str(int n, int j) {
        String s = "" + n;
        for (int i = 0; (s.length() < j); i++) {
            s = " " + s;
        }
        return s; // 数値読みだし
    }
}
