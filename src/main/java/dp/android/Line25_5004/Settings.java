/*
 * Holds the game's global state as public static fields and keeps it in two private app files as
 * one comma-separated line that ends in an additive checksum. load() reads the primary file and
 * checks it, then falls back to the backup. If both fail, it resets with initDatas(), randomizes
 * the reel positions and calls save(), which writes the same string to both files. save(),
 * loadsavedata() and calcSum() must walk the fields in the same order and with the same counts, or
 * every existing save file fails its check. Small helpers clamp credit arithmetic and compute a
 * payout percentage from the statistics arrays.
 */
package dp.android.Line25_5004;

import android.content.Context;
import android.util.Log;

import dp.android.framework.FileIO;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Every member is static, so all callers share one copy of the state and nothing here is created
 * per game.
 */
public class Settings {

	/**
	 * Values for state, grouped by mode in blocks of ten: 0–9 normal play, 10s double-up, 20s
	 * bonus, 30s scatter, 40s wild, 50s free, 60s battle and 70s chance, with 99 and 100 at the
	 * end. state is saved as a plain int and added into the checksum, so renumbering a code
	 * changes what existing save files mean.
	 */
	public final static int _GS_Gameover      =  0; //ブランク
	public final static int _GS_Ready         =  1; //リール回転待ち
	public final static int _GS_Lottery       =  2; //抽選
	public final static int _GS_Stopwait      =  3; //停止待ち
	public final static int _GS_ReelReStopWait=  4; //停止待ちWait
	public final static int _GS_Hitdisp       =  5; //当選発表
	public final static int _GS_NormalWinadd  =  6; //Win加算
	public final static int _GS_NormalDoubleSelect =  7; //ダブルアップ
	public final static int _GS_NormalPayout  =  8; //配当処理
	public final static int _GS_NormalGameend =  9; //終了処理
	
	public final static int _GS_DoubleInit    = 10;	//+++ダブルアップ移行 初期処理
	public final static int _GS_DoubleLottery = 11; //抽選
	public final static int _GS_DoubleStopwait= 12;	//停止待ち
	public final static int _GS_DoubleHitdisp = 13; //当選発表
	public final static int _GS_DoubleWinadd  = 14; //Win加算		
	public final static int _GS_DoubleEnd     = 15;	//終了

	public final static int _GS_BonusGameInit    = 20;	//+++ボーナスゲーム移行 初期処理
	public final static int _GS_BonusGameLottery = 21; //抽選
	public final static int _GS_BonusGameStopwait= 22;	//停止待ち
	public final static int _GS_BonusGameHitdisp = 23; //当選発表
	public final static int _GS_BonusGameWinadd  = 24; //Win加算		
	public final static int _GS_BonusGameEnd     = 25;	//終了

	public final static int _GS_ScatterGameInit    = 30;	//+++ボーナスゲーム移行 初期処理
	public final static int _GS_ScatterGameInit1   = 31; //ボーナス開始演出
	public final static int _GS_ScatterGameInit2   = 32;	//回数&倍率
	public final static int _GS_ScatterGameInit3   = 33; //リールコピー
	public final static int _GS_ScatterGameLottery = 34;	//抽選
	public final static int _GS_ScatterGameStopwait= 35; //停止待ち
	public final static int _GS_ScatterGameHitdisp = 36;	//当選発表
	public final static int _GS_ScatterGameWinadd  = 37;	//Win加算		
	public final static int _GS_ScatterGamePayout  = 38;
	public final static int _GS_ScatterGameEnd     = 39;	//終了

	public final static int _GS_WildGameInit    = 40;	//+++ボーナスゲーム移行 初期処理
	public final static int _GS_WildGameLottery = 41; //抽選
	public final static int _GS_WildGameStopwait= 42;	//停止待ち
	public final static int _GS_WildGameHitdisp = 43; //当選発表
	public final static int _GS_WildGameWinadd  = 44; //Win加算		
	public final static int _GS_WildGamePayout  = 45; //配当処理
	public final static int _GS_WildGameEnd     = 46;	//終了

	public final static int _GS_FreeGameInit    = 50;	//+++ボーナスゲーム移行 初期処理
	public final static int _GS_FreeGameLottery = 51; //抽選
	public final static int _GS_FreeGameStopwait= 52;	//停止待ち
	public final static int _GS_FreeGameHitdisp = 53;	//当選発表
	public final static int _GS_FreeGameWinadd  = 54; //Win加算
	public final static int _GS_FreeGameEnd     = 55;	//終了

	public final static int _GS_BattleGameInit    = 60;	//+++バトルゲーム移行 初期処理
	public final static int _GS_BattleGameLottery = 61; //抽選
	public final static int _GS_BattleGameStopwait= 62;	//停止待ち
	public final static int _GS_BattleGameHitdisp = 63; //当選発表
	public final static int _GS_BattleGameWinadd  = 64; //Win加算		
	public final static int _GS_BattleGamePayout  = 66; //配当処理
	public final static int _GS_BattleGameEnd     = 67;	//終了
	
	public final static int _GS_ChanceGameInit    = 70;	//+++ボーナスゲーム移行 初期処理
	public final static int _GS_ChanceGameInit1   = 71; 
	public final static int _GS_ChanceGameInit2   = 72; 
	public final static int _GS_ChanceGameInit3   = 73; 
	
	public final static int _GS_Payout        = 99;	//配当処理
	public final static int _GS_Gameend       = 100;//終了処理
		
    /**
     * Display scaling values are not part of the save file; they start at zero whenever the class
     * loads.
     */
    public static float m_scaleX = 0;
    public static float m_scaleY = 0;
    public static int   m_toDispScaleW = 0;
    public static int   m_toDispScaleH = 0;
    public static float m_dispOffW = 0;
    public static float m_dispOffH = 0;
    
	
    /**
     * Exclusive ceiling used by addSettings(); the largest result it returns is _NUM_MAX - 1,
     * which is 99999999.
     */
    public static int _NUM_MAX = 100000000 ;
    public static int _NUM_DOUBLEMAX = 1000000 ;
    
    public static int _BET_MAX  = 250 ;
	public static int _BET_MIN  = 25 ;
	
	/**
	 * The fields from here through flBonusKind are written in this order by save() and read back
	 * by loadsavedata(). Their initial values are the same ones initDatas() sets, so a fresh class
	 * and a reset start alike.
	 */
	public static boolean soundEnabled = true;
	public static float averageDeltaTime = 0.00f;
	public static int state  = _GS_Gameover;
	public static int bet    = 25;
	public static int credit = 1000;
	public static int originalWin = 0;
	public static int doubleTry = 0;

	public static int win    = 0;
	public static int paid    = 0;
	
	public static int ctFreeGame = 0;
	public static int ctFreeGameOdds = 1;
	public static int freeWin	= 0;
	
	/**
	 * Statistics arrays, all saved and summed. datasDouble has ten slots, but only indices 0 to 8
	 * go into the file, the checksum and initDatas().
	 */
	public static int[] datasNormal = new int[5];
	public static int[] datasFreeGame    = new int[5];
	public static int[] datasWildGame    = new int[5];
	public static int[] datasScatterGame    = new int[5];
	public static int[] datasBonusGame    = new int[5];
	public static int[] datasBattleGame    = new int[5];
	public static int[] datasDouble    = new int[10];
	public static int[][] datasLineYaku     = new int[3][12];
	public static int[]   datasAllYaku    = new int[7];
	public static int[][] datasExtraYaku    = new int[3][12];
	public static int  mydatas7bingo = 0;
	/**
	 * Nine entries, saved right after mydatas7bingo.
	 */
	public static int[] mydatas7bingoPos = new int[9];

	/**
	 * Only part of reels is persisted: flreel POS and STEP for five reels, samepos[0..7], and the
	 * flying flag and type of bigsymbol and of three smallsymbol rows per reel.
	 */
	public static Reels reels = new Reels();

	public static int selectGirl 
	= 0;
    /**
     * save() writes identical content to both names. load() tries saveFileName1 first and reads
     * saveFileName2 only when the first throws or fails its checksum.
     */
    static String saveFileName1 = ".line8_9003";
    static String saveFileName2 = ".line8_9003_bk";
    static String value1 =  "YOUR_LICENSE_KEY_PART1";
	static String value3 =  "YOUR_LICENSE_KEY_PART3";
	static String value5 =  "YOUR_LICENSE_KEY_PART5";
    public static int ctMissionGame = 0;
    public static int ctMissionRround = 0;
	public static int numberMission = 0;
	public static int[] numberMissionClr = new int[3];
	public static int[] missions = new int[3];
    
	public static int rightNextMissionClear = 0;
	public static int rightNextGame777 = 0;
	
	public static int ctBar = 0;
	public static int ctChanceGame = 0;
	public static long nextservicetime = 0;
	
	/**
	 * Starts at 5, not 0; initDatas() restores the same 5.
	 */
	public static int ctNekocan = 5;
	public static long nextnekotime =0;
	
	public static int level = 0;
	public static int feel = 0;
	public static int exist = 0;
	public static int costume = 0;
	private static final int CREDIT_ADD_INTERVAL = 40000;
	
	/**
	 * Three-entry arrays saved after the reel data, in the order level_credit, feel_ct, coin_ct.
	 */
	public static int[] level_credit = new int[3];
	public static int[] feel_ct      = new int[3];
	public static int[] coin_ct      = new int[3];
	
	public static int ctSymbol = 0;
	public static int flBonusKind = 0;
	
	
	/**
	 * These helper objects are not saved; initDatas() calls setEffect() on sunmoon.
	 */
	public static SunMoon sunmoon = new SunMoon();
    public static Information info = new Information();
    public static Splash splash = new Splash();
    public static CreditHelpUp credithelpup = new CreditHelpUp();

	
    /**
     * Restores state from disk. Every failure path ends at the backup file and then at defaults,
     * so the statics always hold some complete set of values afterwards.
     */
    public static void load(FileIO files, Context mcontext){
    	try{
        	Log.v("\ufffdt\ufffd@\ufffdC\ufffd\ufffd\ufffd\u01cd\ufffd","1\ufffd\u0096\ufffd");
			String str = new String(file2data(mcontext, saveFileName1));
			// loadsavedata() assigns fields while it parses. On a checksum mismatch the statics
			// already hold the primary file's values until the backup or initDatas() overwrites
			// them.
			if (loadsavedata(str))
				return;
			
			// the primary file failed its checksum, fall back to the backup
			try {
	        	Log.v("\ufffdt\ufffd@\ufffdC\ufffd\ufffd\ufffd\u01cd\ufffd","2\ufffd\u0096\ufffd");
				str = new String(file2data(mcontext, saveFileName2));
				if (!loadsavedata(str)) {
					// The backup also mismatched, so the state is reset. initDatas() leaves reel
					// positions alone, so randomPos() supplies new ones, and save() then rewrites
					// both files so the next load finds matching sums.
					initDatas();
					reels.randomPos();
					
					save(files, mcontext);
				}
			}catch (Exception e2){
				// Reached when the backup is missing or malformed, for example too few fields or a
				// non-numeric value.
				initDatas();
				reels.randomPos();
				
				save(files, mcontext);
			}
		}catch (Exception e) {
			// Reached when the primary file is missing or throws while parsing, for example an
			// ArrayIndexOutOfBoundsException from a short field list; the same
			// backup-then-defaults sequence follows.
			try{
				Log.v("\ufffdt\ufffd@\ufffdC\ufffd\ufffd\ufffd\u01cd\ufffd","2\ufffd\u0096\ufffd");
				String str = new String(file2data(mcontext, saveFileName2));
				if (!loadsavedata(str)){
					initDatas();
					reels.randomPos();
					
					save(files, mcontext);
				}
			}catch (Exception e2){
				initDatas();
				reels.randomPos();
				
				save(files, mcontext);
			}
		}
    }
    
    /**
     * Parses the comma list in the exact order save() wrote it. Returns true only if the trailing
     * number equals calcSum() over the freshly assigned fields. Index and parse exceptions are not
     * caught here; they reach load().
     */
    private static boolean loadsavedata(String str) {
    	boolean ret = false;
 
    	int count=0;
    	
    	// split drops trailing empty strings, so a file cut off right after a comma yields fewer
    	// fields and an index exception rather than an empty parse.
    	String tmpstring[] = str.split(",");
    	
		// parseBoolean never throws; any text other than "true", ignoring case, becomes false.
		soundEnabled = Boolean.parseBoolean(tmpstring[count++]);
		averageDeltaTime = Float.parseFloat(tmpstring[count++]);
		state = Integer.parseInt(tmpstring[count++]);
		bet = Integer.parseInt(tmpstring[count++]);
		credit = Integer.parseInt(tmpstring[count++]);
		originalWin = Integer.parseInt(tmpstring[count++]);
		doubleTry = Integer.parseInt(tmpstring[count++]);
		win = Integer.parseInt(tmpstring[count++]);
		paid = Integer.parseInt(tmpstring[count++]);
		ctFreeGame = Integer.parseInt(tmpstring[count++]);
		ctFreeGameOdds = Integer.parseInt(tmpstring[count++]);
		freeWin = Integer.parseInt(tmpstring[count++]);
		selectGirl = Integer.parseInt(tmpstring[count++]);
		ctMissionGame = Integer.parseInt(tmpstring[count++]);
		ctMissionRround = Integer.parseInt(tmpstring[count++]);
		numberMission = Integer.parseInt(tmpstring[count++]);
		rightNextMissionClear = Integer.parseInt(tmpstring[count++]);
		rightNextGame777 = Integer.parseInt(tmpstring[count++]);
		ctBar = Integer.parseInt(tmpstring[count++]);
		ctChanceGame = Integer.parseInt(tmpstring[count++]);
		nextservicetime = Long.parseLong(tmpstring[count++]);
		ctNekocan = Integer.parseInt(tmpstring[count++]);
		nextnekotime = Long.parseLong(tmpstring[count++]);
		level = Integer.parseInt(tmpstring[count++]);
		feel = Integer.parseInt(tmpstring[count++]);
		exist = Integer.parseInt(tmpstring[count++]);
		costume = Integer.parseInt(tmpstring[count++]);
		ctSymbol = Integer.parseInt(tmpstring[count++]);
		flBonusKind = Integer.parseInt(tmpstring[count++]);
		
		for (int i=0; i<3; i++)
			numberMissionClr[i] = Integer.parseInt(tmpstring[count++]);
		for (int i=0; i<3; i++)
			missions[i] = Integer.parseInt(tmpstring[count++]);
		for (int i=0; i<5; i++)
			datasNormal[i] = Integer.parseInt(tmpstring[count++]);
		for (int i=0; i<5; i++)
			datasFreeGame[i] = Integer.parseInt(tmpstring[count++]);
		for (int i=0; i<5; i++)
			datasWildGame[i] = Integer.parseInt(tmpstring[count++]);
		for (int i=0; i<5; i++)
			datasScatterGame[i] = Integer.parseInt(tmpstring[count++]);
		for (int i=0; i<5; i++)
			datasBonusGame[i] = Integer.parseInt(tmpstring[count++]);
		for (int i=0; i<5; i++)
			datasBattleGame[i] = Integer.parseInt(tmpstring[count++]);
		// Nine entries, matching save(); datasDouble[9] keeps whatever it held before the load.
		for (int i=0; i<9; i++)
			datasDouble[i] = Integer.parseInt(tmpstring[count++]);
		for (int i=0; i<3; i++)
			for (int j=0; j<12; j++)
				datasLineYaku[i][j] = Integer.parseInt(tmpstring[count++]);
		for (int i=0; i<7; i++)
			datasAllYaku[i] = Integer.parseInt(tmpstring[count++]);
		for (int i=0; i<3; i++)
			for (int j=0; j<12; j++)
				datasExtraYaku[i][j] = Integer.parseInt(tmpstring[count++]);

		mydatas7bingo = Integer.parseInt(tmpstring[count++]);
		for (int i=0; i<9; i++)
			mydatas7bingoPos[i] = Integer.parseInt(tmpstring[count++]);

		// Reel data follows the statistics; inserting a field anywhere before this point shifts
		// the offset of everything after it.
		for (int i=0; i<5; i++)
			reels.flreel[i][reels._FR_POS] = Integer.parseInt(tmpstring[count++]);
		for (int i=0; i<5; i++)
			reels.flreel[i][reels._FR_STEP] = Integer.parseInt(tmpstring[count++]);

		for (int i=0; i<3; i++)
			level_credit[i] = Integer.parseInt(tmpstring[count++]);
		for (int i=0; i<3; i++)
			feel_ct[i] = Integer.parseInt(tmpstring[count++]);
		for (int i=0; i<3; i++)
			coin_ct[i] = Integer.parseInt(tmpstring[count++]);
		for (int i=0; i<8; i++)
			reels.samepos[i] = Integer.parseInt(tmpstring[count++]);


		// The flying flags are restored but calcSum() leaves them out, so only the type values
		// below count toward the check for this section.
		for (int i=0; i<5; i++)
			reels.bigsymbol[i].flying = Boolean.parseBoolean(tmpstring[count++]);
		for (int i=0; i<5; i++)
			reels.bigsymbol[i].type = Integer.parseInt(tmpstring[count++]);
		for (int i=0; i<5; i++)
			reels.smallsymbol[i][0].flying = Boolean.parseBoolean(tmpstring[count++]);
		for (int i=0; i<5; i++)
			reels.smallsymbol[i][0].type = Integer.parseInt(tmpstring[count++]);
		for (int i=0; i<5; i++)
			reels.smallsymbol[i][1].flying = Boolean.parseBoolean(tmpstring[count++]);
		for (int i=0; i<5; i++)
			reels.smallsymbol[i][1].type = Integer.parseInt(tmpstring[count++]);
		for (int i=0; i<5; i++)
			reels.smallsymbol[i][2].flying = Boolean.parseBoolean(tmpstring[count++]);
		for (int i=0; i<5; i++)
			reels.smallsymbol[i][2].type = Integer.parseInt(tmpstring[count++]);
		
		// last field is the checksum written by save()
		int x = Integer.parseInt(tmpstring[count++]);
		Log.v("load\ufffd\ufffdsum", x+"");
		// For example, if the numbers assigned above add up to 1234, the file must end in 1234;
		// changing any counted field so that the total moves makes the comparison fail.
		if (x == calcSum()) {
			ret = true;
		} else {
			Log.v("\ufffdt\ufffd@\ufffdC\ufffd\ufffd\ufffd\u01cd\ufffd","err");
		}
    	
    	return ret;
    }
	/**
	 * Serializes every persisted field into one comma string, appends the checksum as the final
	 * field, and writes identical bytes to both files.
	 */
	public static void save(FileIO files, Context mcontext) {
		int i = 0;
    	// Computed before the string is built; nothing in between changes the fields, so the sum
    	// matches the values written.
    	int sum = calcSum();
    	Log.v("save\ufffd\ufffdsum", sum+"");
    	
    	// soundEnabled is written first but is not included in calcSum().
    	String sdata = Boolean.toString(soundEnabled);
    	sdata = sdata + ","+ Float.toString(averageDeltaTime);
    	sdata = sdata + ","+ Integer.toString(state);
    	sdata = sdata + ","+ Integer.toString(bet);
    	sdata = sdata + ","+ Integer.toString(credit);
    	sdata = sdata + ","+ Integer.toString(originalWin);
    	sdata = sdata + ","+ Integer.toString(doubleTry);
    	sdata = sdata + ","+ Integer.toString(win);
    	sdata = sdata + ","+ Integer.toString(paid);
    	sdata = sdata + ","+ Integer.toString(ctFreeGame);
    	sdata = sdata + ","+ Integer.toString(ctFreeGameOdds);
    	sdata = sdata + ","+ Integer.toString(freeWin);
    	sdata = sdata + ","+ Integer.toString(selectGirl);
    	sdata = sdata + ","+ Integer.toString(ctMissionGame);
    	sdata = sdata + ","+ Integer.toString(ctMissionRround);
    	sdata = sdata + ","+ Integer.toString(numberMission);
    	sdata = sdata + ","+ Integer.toString(rightNextMissionClear);
    	sdata = sdata + ","+ Integer.toString(rightNextGame777);
    	sdata = sdata + ","+ Integer.toString(ctBar);
    	sdata = sdata + ","+ Integer.toString(ctChanceGame);
    	// Longs are written in full, although calcSum() adds only their low 32 bits.
    	sdata = sdata + ","+ Long.toString(nextservicetime);
    	sdata = sdata + ","+ Integer.toString(ctNekocan);
    	sdata = sdata + ","+ Long.toString(nextnekotime);
    	sdata = sdata + ","+ Integer.toString(level);
    	sdata = sdata + ","+ Integer.toString(feel);
    	sdata = sdata + ","+ Integer.toString(exist);
    	sdata = sdata + ","+ Integer.toString(costume);
    	sdata = sdata + ","+ Integer.toString(ctSymbol);
    	sdata = sdata + ","+ Integer.toString(flBonusKind);
		
		for (i=0; i<3; i++)
        	sdata = sdata + ","+ Integer.toString(numberMissionClr[i]);
        for (i=0; i<3; i++)
        	sdata = sdata + ","+ Integer.toString(missions[i]);
        for (i=0; i<5; i++)
        	sdata = sdata + ","+ Integer.toString(datasNormal[i]);
        for (i=0; i<5; i++)
        	sdata = sdata + ","+ Integer.toString(datasFreeGame[i]);
        for (i=0; i<5; i++)
        	sdata = sdata + ","+ Integer.toString(datasWildGame[i]);
        for (i=0; i<5; i++)
        	sdata = sdata + ","+ Integer.toString(datasScatterGame[i]);
        for (i=0; i<5; i++)
        	sdata = sdata + ","+ Integer.toString(datasBonusGame[i]);
        for (i=0; i<5; i++)
        	sdata = sdata + ","+ Integer.toString(datasBattleGame[i]);
        for (i=0; i<9; i++)
        	sdata = sdata + ","+ Integer.toString(datasDouble[i]);
        for (i=0; i<3; i++)
			for (int j=0; j<12; j++)
				sdata = sdata + ","+ Integer.toString(datasLineYaku[i][j]);
        for (i=0; i<7; i++)
        	sdata = sdata + ","+ Integer.toString(datasAllYaku[i]);
        for (i=0; i<3; i++)
			for (int j=0; j<12; j++)
				sdata = sdata + ","+ Integer.toString(datasExtraYaku[i][j]);

    	sdata = sdata + ","+ Integer.toString(mydatas7bingo);
        for (i=0; i<9; i++)
        	sdata = sdata + ","+ Integer.toString(mydatas7bingoPos[i]);

        for (i=0; i<5; i++)
        	sdata = sdata + ","+ Integer.toString(reels.flreel[i][reels._FR_POS]);
        for (i=0; i<5; i++)
        	sdata = sdata + ","+ Integer.toString(reels.flreel[i][reels._FR_STEP]);

        for (i=0; i<3; i++)
        	sdata = sdata + ","+ Integer.toString(level_credit[i]);
        for (i=0; i<3; i++)
        	sdata = sdata + ","+ Integer.toString(feel_ct[i]);
        for (i=0; i<3; i++)
        	sdata = sdata + ","+ Integer.toString(coin_ct[i]);
        for (i=0; i<8; i++)
        	sdata = sdata + ","+ Integer.toString(reels.samepos[i]);


        for (i=0; i<5; i++)
        	sdata = sdata + ","+ Boolean.toString(reels.bigsymbol[i].flying);
        for (i=0; i<5; i++)
        	sdata = sdata + ","+ Integer.toString(reels.bigsymbol[i].getType());
        for (i=0; i<5; i++)
        	sdata = sdata + ","+ Boolean.toString(reels.smallsymbol[i][0].flying);
        for (i=0; i<5; i++)
        	sdata = sdata + ","+ Integer.toString(reels.smallsymbol[i][0].getType());
        for (i=0; i<5; i++)
        	sdata = sdata + ","+ Boolean.toString(reels.smallsymbol[i][1].flying);
        for (i=0; i<5; i++)
        	sdata = sdata + ","+ Integer.toString(reels.smallsymbol[i][1].getType());
        for (i=0; i<5; i++)
        	sdata = sdata + ","+ Boolean.toString(reels.smallsymbol[i][2].flying);
        for (i=0; i<5; i++)
        	sdata = sdata + ","+ Integer.toString(reels.smallsymbol[i][2].getType());
    		
        // The checksum must stay the last field, because loadsavedata() reads it after every other
        // value.
        sdata = sdata + ","+ Integer.toString(sum);
        		
        // Each write has its own try, so a failure on the primary file still lets the backup be
        // written, and the other way round. Failures are only logged.
        try {
	        data2file(mcontext, sdata.getBytes(), saveFileName1);
	        Log.v("\ufffdt\ufffd@\ufffdC\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd","1\ufffd\u0096\ufffd");
        } catch (Exception e) {
        	Log.v("error","\ufffdt\ufffd@\ufffdC\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd");
        }	
        try {	
	        data2file(mcontext, sdata.getBytes(), saveFileName2);
	        Log.v("\ufffdt\ufffd@\ufffdC\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd","2\ufffd\u0096\ufffd");
        } catch (Exception e) {
        	Log.v("error","\ufffdt\ufffd@\ufffdC\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd");
        }	
	}
	
	/**
	 * Adds up the numeric persisted fields with plain int addition. Overflow wraps the same way on
	 * save and on load, so very large totals still match. soundEnabled and the flying flags are
	 * not included.
	 */
	private static int calcSum() {
		int i;
		int sum = 0;

		// The cast drops the fraction: 0.75f adds 0 and 3.2f adds 3.
		sum += (int)averageDeltaTime;
		sum += state;
		sum += bet;
		sum += credit;
		sum += originalWin;
		sum += doubleTry;
		sum += win;
		sum += paid;
		sum += ctFreeGame;
		sum += ctFreeGameOdds;
		sum += freeWin;
		sum += selectGirl;
		sum += ctMissionGame;
		sum += ctMissionRround;
		sum += numberMission;
		sum += rightNextMissionClear;
		sum += rightNextGame777;
		sum += ctBar;
		sum += ctChanceGame;
		// (int) on a long keeps only the low 32 bits; for example, 4294967297L adds 1.
		sum += (int)nextservicetime;
		sum += ctNekocan;
		sum += (int)nextnekotime;
		sum += level;
		sum += feel;
		sum += exist;
		sum +=  costume;
    	sum += ctSymbol;
    	sum += flBonusKind;
		
		for (i=0; i<3; i++)
        	sum += numberMissionClr[i];
        for (i=0; i<3; i++)
        	sum += missions[i];
        for (i=0; i<5; i++)
        	sum += datasNormal[i];
        for (i=0; i<5; i++)
        	sum += datasFreeGame[i];
        for (i=0; i<5; i++)
        	sum += datasWildGame[i];
        for (i=0; i<5; i++)
        	sum += datasScatterGame[i];
        for (i=0; i<5; i++)
        	sum += datasBonusGame[i];
        for (i=0; i<5; i++)
        	sum += datasBattleGame[i];
        for (i=0; i<9; i++)
        	sum += datasDouble[i];
        for (i=0; i<3; i++)
			for (int j=0; j<12; j++)
				sum += datasLineYaku[i][j];
        for (i=0; i<7; i++)
        	sum += datasAllYaku[i];
        for (i=0; i<3; i++)
			for (int j=0; j<12; j++)
        		sum += datasExtraYaku[i][j];

    	sum += mydatas7bingo;
        for (i=0; i<9; i++)
        	sum += mydatas7bingoPos[i];

        for (i=0; i<5; i++)
        	sum += reels.flreel[i][reels._FR_POS];
        for (i=0; i<5; i++)
        	sum += reels.flreel[i][reels._FR_STEP];

        for (i=0; i<3; i++)
        	sum += level_credit[i];
        for (i=0; i<3; i++)
        	sum += feel_ct[i];
        for (i=0; i<3; i++)
        	sum += coin_ct[i];
        for (i=0; i<8; i++)
        	sum += reels.samepos[i];

        for (i=0; i<5; i++)
        	sum += reels.bigsymbol[i].type;
        for (i=0; i<5; i++)
        	sum += reels.smallsymbol[i][0].type;
        for (i=0; i<5; i++)
        	sum += reels.smallsymbol[i][1].type;
        for (i=0; i<5; i++)
        	sum += reels.smallsymbol[i][2].type;
		
     	return sum;
	}

	/**
	 * Resets every persisted field to its starting value, including reels.samepos but not
	 * reels.flreel or the symbol objects; load() follows it with reels.randomPos(). datasDouble[9]
	 * is also left as it was.
	 */
	private static void initDatas() {
		soundEnabled 		= true;
		averageDeltaTime 	= 0.00f;
		state 			= _GS_Gameover;
		bet 			= 25;
		credit 			= 1000;
		originalWin 	= 0;
		doubleTry   	= 0;

		win 			= 0;
		paid    		= 0;
		
		ctFreeGame   	= 0;
		ctFreeGameOdds 	= 1;
		freeWin     	= 0;
		selectGirl = 0;
		ctMissionGame = 0;
		ctMissionRround = 0;
		numberMission = 0;
		rightNextMissionClear = 0;
		rightNextGame777 = 0;
		
		ctBar = 0;
		ctChanceGame = 0;
		nextservicetime = 0;
		ctNekocan = 5;
		nextnekotime = 0;
		level = 0;
		feel = 0;
		exist = 0;
		costume = 0;
		ctSymbol = 0;
		flBonusKind = 0;
	
		int i;
		for (i=0; i<3; i++)
			numberMissionClr[i] = 0;
		for (i=0; i<3; i++)
			missions[i] = 0;
		for (i=0; i<5; i++)
			datasNormal[i] = 0;
		for (i=0; i<5; i++)
			datasFreeGame[i] = 0;
		for (i=0; i<5; i++)
			datasWildGame[i] = 0;
		for (i=0; i<5; i++)
			datasScatterGame[i] = 0;
		for (i=0; i<5; i++)
			datasBonusGame[i] = 0;
		for (i=0; i<5; i++)
			datasBattleGame[i] = 0;
		for (i=0; i<9; i++)
			datasDouble[i] = 0;
		for (i=0; i<3; i++)
			for (int j=0; j<12; j++)
				datasLineYaku[i][j] = 0;
		for (i=0; i<7; i++)
			datasAllYaku[i] = 0;
		for (i=0; i<3; i++)
			for (int j=0; j<12; j++)
				datasExtraYaku[i][j] = 0;

		mydatas7bingo = 0;
		for (i=0; i<9; i++)
			mydatas7bingoPos[i] = 0;
		
		for (i=0; i<3; i++)
			level_credit[i] = 0;
		for (i=0; i<3; i++)
			feel_ct[i] = 0;
		for (i=0; i<3; i++)
			coin_ct[i] = 0;
		
		for (i=0; i<8; i++)
			reels.samepos[i] = 0;
		
		sunmoon.setEffect();

	}
	/**
	 * Writes the bytes to an app-private file; MODE_PRIVATE replaces any earlier content. The
	 * stream is closed in finally, and any error is rethrown so save() can log it.
	 */
	private static void data2file(Context mcontext, byte[] w, String filename) throws Exception {
		OutputStream out = null;

		try {
			out = mcontext.openFileOutput( filename, Context.MODE_PRIVATE);
			out.write(w , 0 , w.length);
		}catch (Exception e) {
			throw e;
		} finally {
			try {
				if ( out != null ) out.close();
			} catch (Exception e2){}
		}
	}
   /**
    * Reads an app-private file completely by copying 1024-byte chunks into a growing buffer until
    * read() returns -1. A missing file throws from openFileInput, which load() handles like a
    * corrupt one.
    */
   private static byte[] file2data(Context mcontext, String filename) throws Exception {

        byte[] w = new byte[1024];
        int size;
        InputStream in=null;
        ByteArrayOutputStream out = null;

        try {
            in = mcontext.openFileInput( filename );
            out = new ByteArrayOutputStream();

            while(true) {
                size = in.read( w );
                if ( size < 0 ) {
                    break;
                }
                out.write( w , 0 , size );
            }

            // Closing in the try block and then nulling in lets finally skip a second close of the
            // input. Closing a ByteArrayOutputStream has no effect, so toByteArray() still works
            // afterwards.
            out.close();
            in.close();
            in = null;

        }catch (Exception e) {
            throw e;
        } finally {
           try {
                if ( in != null ) in.close();
                if ( out != null ) out.close();
            } catch (Exception e2){}
        }

        // An empty file gives a zero-length array. loadsavedata() splits that into a single empty
        // field and then throws an index exception at the second field.
        return out.toByteArray();
    }
    

    
    /**
     * Adds two values and keeps the sum under the _NUM_MAX bound, so that it fits the 8-digit
     * displays. For example, 99999990 + 10 and 99999990 + 20 both return 99999999.
     */
    public static int addSettings(int num1,int num2) {
    	// Results below _NUM_MAX pass through unchanged; for example, 500 + 250 returns 750.
    	return (num1+num2 >= _NUM_MAX ? _NUM_MAX -1 : num1 + num2) ;
    }

    /**
     * Subtracts and clamps at zero: 50 - 30 returns 20, and 30 - 50 returns 0 instead of a
     * negative balance.
     */
    public static int decSettings(int num1,int num2) {
    	return  (num1 - num2 < 0 ? 0 : num1 - num2);
    }
    
    /**
     * Joins five string parts in the fixed order value1, value2, value3, value4, value5; two of
     * them are locals and three are static fields.
     */
    public static String getBase64EncodedPublicKey() {
		String value2 =  "YOUR_LICENSE_KEY_PART2";
		String value4 =  "YOUR_LICENSE_KEY_PART4";
		String value ;

		value =value1 + value2 + value3 + value4 + value5;
		
		return value;
	}

	/**
	 * Ratio of the summed out-values to the summed in-values, times 100. Multiplying first, in
	 * long, keeps integer precision. For example, 950 over 1000 gives 95, while dividing first
	 * would give 0.
	 */
	public static int getbeaseOut() {
		// The sums inside the parentheses are computed in int, and only the multiplication uses
		// long. If datasNormal[1] + datasDouble[7] is 0, the division throws ArithmeticException.
		return (int) (100L * (datasNormal[2] + datasDouble[8] + datasBonusGame[1] + datasScatterGame[1] + datasWildGame[1]+datasBattleGame[1]) / (datasNormal[1] + datasDouble[7]));
	}
}
