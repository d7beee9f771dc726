package dp.android.framework.impl;

import dp.android.framework.FileIO;

/** Settings does its own reading and writing through the Context's private files. */
public class AndroidFileIO implements FileIO {
}
