package com.dravodor.mobile.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dravodor.mobile.R;

import app.ui.dialog.EditTextDialog;
import app.ui.listener.AdoptItemAnswerListener;
import app.ui.listener.AdoptItemViewClick;
import app.util.StringUtil;

public class AdoptFormItemView extends LinearLayout{

    public View rootView;
    public TextView questionText;
    public TextView answerText;
    public RelativeLayout contentLayout;

    public String questionId;
    public boolean editable = true;
    public Context context;

    public AdoptFormItemView(Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context){
        this.context = context;
        rootView = LayoutInflater.from(context).inflate(R.layout.view_adopt_form_item,this);
        questionText = (TextView) rootView.findViewById(R.id.tv_question);
        answerText = (TextView) rootView.findViewById(R.id.tv_answer);
        contentLayout = (RelativeLayout) rootView.findViewById(R.id.rl_content);
        contentLayout.setOnClickListener(new AdoptItemViewClick(this));
    }

    public AdoptFormItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public AdoptFormItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    public void setQuestion(String text,String id){
        questionText.setText(text);
        questionId = id;
    }

    public String getAnswer(){
        return answerText.getText().toString();
    }

    public void updateAnswer(String answer,boolean editable){
        this.editable = editable;
        if(StringUtil.isEmpty(answer)){
            answerText.setText("");
            answerText.setVisibility(GONE);
        }else {
            answerText.setText(answer);
            answerText.setVisibility(VISIBLE);
        }
    }

    public void setAnswer(String text){
        if(StringUtil.isEmpty(text)){
            answerText.setText("");
            answerText.setVisibility(GONE);
        }else {
            answerText.setText(text);
            answerText.setVisibility(VISIBLE);
        }
    }

    public static void showEditDialog(AdoptFormItemView itemView){
        itemView.showAnswerDialog();
    }

    private void showAnswerDialog(){
        EditTextDialog dialog = new EditTextDialog(context, new AdoptItemAnswerListener(this));
        dialog.setInputText(getAnswer());
        dialog.setInputLines(3);
        dialog.setContentText(questionId,0);
        dialog.show();
    }

}
