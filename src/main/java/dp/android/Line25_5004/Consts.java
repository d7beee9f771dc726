/*
 * Purchase constants: a request code, five product IDs whose suffixes match the credit amounts
 * ITEM_1 to ITEM_5 (500 to 10000), and a payload string. CoinshopScreen passes the SKU strings to
 * game.onBuyButtonClicked.
 */
package dp.android.Line25_5004;

/**
 * アプリ用の定数セット。
 */
public class Consts {

    //課金リクエストコード
    public static final int RC_REQUEST = 10001;
    //商品ID
    public static final String SKU_1 = "line25_5004_500credits";
    public static final String SKU_2 = "line25_5004_1000credits";
    public static final String SKU_3 = "line25_5004_2000credits";
    public static final String SKU_4 = "line25_5004_5000credits";
    public static final String SKU_5 = "line25_5004_10000credits";
	public static final int ITEM_1 = 500;
	public static final int ITEM_2 = 1000;
	public static final int ITEM_3 = 2000;
	public static final int ITEM_4 = 5000;
	public static final int ITEM_5 = 10000;
	public static final String payload = "";

    //Debug
    public static final boolean DEBUG = false;
}
