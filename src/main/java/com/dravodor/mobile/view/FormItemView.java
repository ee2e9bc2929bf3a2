/*
 * Shows one question row with an editable answer. setQuestion sets the label and a key, and taps
 * on the content area go to a FormItemClick built with this view. openAnswerDialog opens a text
 * dialog seeded with the current answer. The answer lives only in tvAnswer's text, so getAnswer
 * reads back whatever setAnswer last displayed.
 */
package com.dravodor.mobile.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dravodor.mobile.R;

import app.ui.listener.FormItemAnswerListener;
import app.ui.listener.FormItemClick;
import app.ui.dialog.EditTextDialog;
import app.util.StringUtil;

public class FormItemView extends LinearLayout {
    public  boolean enabled	=	true;
    public TextView tvQuestion;
    public TextView tvAnswer;

    public RelativeLayout rlContent;

    public Context context;
    /**
     * Key stored with the question; showAnswerDialog passes it to the dialog's setContentText.
     */
    public String dataKey;

    public View rootView;

    public FormItemView(Context context) {
        super(context);
        initView(context);
    }

    public FormItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public FormItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    /**
     * Static route into the private showAnswerDialog.
     */
    public static void openAnswerDialog(FormItemView view) {
        view.showAnswerDialog();
    }

    private void initView(Context context) {
        this.context = context;
        rootView = LayoutInflater.from(context).inflate(R.layout.view_form_item, this);
        tvQuestion = (TextView) rootView.findViewById(R.id.tv_question);
        tvAnswer = (TextView) rootView.findViewById(R.id.tv_answer);
        rlContent = (RelativeLayout) rootView.findViewById(R.id.rl_content);
        rlContent.setOnClickListener(new FormItemClick(this));
    }

    public void setQuestion(String question, String key){
        tvQuestion.setText(question);
        dataKey = key;
    }

    /**
     * Returns what tvAnswer currently shows, which before any setAnswer call is whatever text the
     * layout gave it.
     */
    public String getAnswer(){
        return tvAnswer.getText().toString();
    }

    /**
     * An empty answer hides the row and clears the old text, so getAnswer returns an empty
     * value.
     */
    public void setAnswer(String answer){
        if(StringUtil.isEmpty(answer)){
            tvAnswer.setText("");
            tvAnswer.setVisibility(View.GONE);
        }else{
            tvAnswer.setText(answer);
            tvAnswer.setVisibility(View.VISIBLE);
        }
    }

    private void showAnswerDialog(){
        // The listener is constructed with this view, which is the only link from the dialog back
        // to this row.
        EditTextDialog dialog = new EditTextDialog(context,new FormItemAnswerListener(this));
        // The dialog starts with the current text.
        dialog.setInputText(getAnswer());
        dialog.setInputLines(3);
        dialog.setContentText(dataKey, 0);
        dialog.show();
    }
}
