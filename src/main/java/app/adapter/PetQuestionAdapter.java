/*
 * List adapter showing one question and its answer per row, recycling row views through a holder
 * stored in each view's tag.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dravodor.mobile.R;
import com.dravodor.mobile.bean.PetQuestion;

import java.util.List;

public class PetQuestionAdapter extends BaseAdapter{
	public Context context;
	public List<PetQuestion> questions;


	public PetQuestionAdapter(Context context, List<PetQuestion> questions) {
		this.context = context;
		this.questions = questions;
	}

	@Override
	public Object getItem(int arg0) {
		return null;
	}

	@Override
	public long getItemId(int arg0) {
		return 0;
	}

	@Override
	public int getCount() {
		// The list reference is kept, not copied, so changes to it appear once the owner notifies
		// the adapter.
		return this.questions.size();
	}



	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// 初始化页面
		// 1.初始化convertView对象，一般如下步骤：
		PetQuestionViewHolder holder = null;
		// findViewById runs only when a row is first inflated; later binds read the holder back
		// from the tag.
		if (convertView == null) {
			holder=new PetQuestionViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.item_pet_question, null);
			holder.questionView=(TextView) convertView.findViewById(R.id.tv_question);
			holder.answerView = (TextView) convertView.findViewById(R.id.tv_answer);

			convertView.setTag(holder);
		}else{
			holder = (PetQuestionViewHolder) convertView.getTag();
		}
		// 2.为页面中对应的组件填充数据
		holder.questionView.setText(this.questions.get(position).getQuestion());
		// Both texts are set on every bind, so a recycled row always shows the current question
		// and answer.
		holder.answerView.setText(this.questions.get(position).getAnswer());

		return convertView;
	}

	private class PetQuestionViewHolder {
		public TextView questionView;
		public TextView answerView;
	}

}
