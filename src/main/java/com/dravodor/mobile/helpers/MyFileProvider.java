package com.dravodor.mobile.helpers;

import android.support.v4.content.FileProvider;

public class MyFileProvider extends FileProvider {
}
