package com.dravodor.mobile.activity.breeder.service;

import app.base.BaseActivity;

/**
 * Breeder service page; its pull-to-refresh view is the inherited refreshView, which
 * ServiceRefreshListener completes on pull-down.
 */
public class BreederServiceActivity extends BaseActivity {
}
