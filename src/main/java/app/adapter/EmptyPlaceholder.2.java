package app.adapter;
