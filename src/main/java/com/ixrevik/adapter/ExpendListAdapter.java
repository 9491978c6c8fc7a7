/*
 * Edits the income and expense lines of a match's finances and keeps a running total in two text
 * views owned by the caller. Each row shows a type name, a sign and an editable whole-number
 * amount. Typing in a field goes through an EditChangedListener, which writes a signed amount back
 * into the shared list entry and then calls setData to recompute the sum. setData runs from the
 * constructor, on every getView call and after each accepted edit. getTotalMoney returns the sum
 * from the most recent successful run.
 */
package com.ixrevik.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.TextView;

import com.ixrevik.R;
import com.ixrevik.bean.MatchDetailsResponseBean;
import com.ixrevik.bean.MatchUnConfirmDetail;

import java.util.ArrayList;
import java.util.List;

public class ExpendListAdapter extends ArrayAdapter {
    private Context context;
    private List<MatchDetailsResponseBean.MatchFnDetailChangeList> list = new ArrayList<>();
    /**
     * Sum of all rows' stored amounts as of the latest setData run that finished without an
     * exception.
     */
    private int allMoney = 0;
    private TextView tv;
    private MatchUnConfirmDetail.FnParments fnParments;
    private TextView expendNumberView;

    public ExpendListAdapter(Context context, int resource, List<MatchDetailsResponseBean.MatchFnDetailChangeList> data, TextView tv, MatchUnConfirmDetail.FnParments fnParments, TextView expend) {
        super(context, 0, data);
        this.context = context;
        this.list = data;
        this.tv = tv;
        expendNumberView = expend;
        this.fnParments = fnParments;
        setData();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_expend_layout, parent, false);
            holder.expendTypeNameView = (TextView) convertView.findViewById(R.id.tv_expend_name);      //收支类型名字
            holder.expendTypeView = (TextView) convertView.findViewById(R.id.tv_expend_type);          //收支类型状态
            holder.expendEditText = (EditText) convertView.findViewById(R.id.et_expend);              //收入或支出钱数
            convertView.setTag(holder);
        } else holder = (ViewHolder) convertView.getTag();
        holder.expendTypeNameView.setText(list.get(position).getTypeName());
        // A type of -1 marks an expense, shown as a green dash, and 1 marks income, shown as a
        // plus in the header color. Any other value leaves the sign view as it was.
        if (list.get(position).getTypeInOrExpend() == -1) {
            holder.expendTypeView.setText("—");
            holder.expendTypeView.setTextColor(context.getResources().getColor(R.color.green));
        } else if (list.get(position).getTypeInOrExpend() == 1) {
            holder.expendTypeView.setText("+");
            holder.expendTypeView.setTextColor(context.getResources().getColor(R.color.header));
        }
        String snumber;

        // Expense amounts are stored negative, so a negative value is multiplied by its type to
        // show a positive figure: "-50.0" with type -1 becomes -50 times -1, shown as "50". A
        // non-negative value is truncated, so "30.5" shows as "30". Unparseable text shows as "0".
        if (floatTryParse(list.get(position).getChangeMoney()) < 0) {
            int number = (int) floatTryParse(list.get(position).getChangeMoney());
            int i = list.get(position).getTypeInOrExpend();
            snumber = String.valueOf(number * i);
        } else {
            snumber = String.valueOf((int) floatTryParse(list.get(position).getChangeMoney()));
        }
        // The field's id is set to its row position, so a listener writes back only while the
        // field it watches still carries the position the listener was made for.
        holder.expendEditText.setId(position);
        holder.expendEditText.setText(snumber);
        EditChangedListener listener = new EditChangedListener();
        listener.setmEditText(holder.expendEditText);
        listener.setPosition(position);
        // A new watcher is created on each bind and tied to this field and position.
        holder.expendEditText.addTextChangedListener(listener);
        setData();
        return convertView;
    }

    /**
     * Returns the sum from the last setData run; it does not recompute.
     */
    public int getTotalMoney() {
        return allMoney;
    }

    class ViewHolder {
        TextView expendTypeView;
        TextView expendTypeNameView;
        EditText expendEditText;
    }


    /**
     * Sums every non-empty amount after truncating each one to an int, so "-20" and "35.9" give
     * 15. A positive total shows as "+15" in the header color, while zero or a negative total
     * shows without a plus, in green. The second label shows the total in brackets, as in "(15)".
     * Any exception, such as a null amount reaching equals, is caught and leaves the total and
     * both labels unchanged.
     */
    private void setData() {
        try {
            int total = 0;
            for (int i = 0; i < list.size(); i++) {
                if (!list.get(i).getChangeMoney().equals(""))
                    total += intTryParse(list.get(i).getChangeMoney());
            }
            allMoney = total;
            if (total > 0) {
                tv.setText("+" + total);
                tv.setTextColor(context.getResources().getColor(R.color.header));
            } else {
                tv.setText("" + total);
                tv.setTextColor(context.getResources().getColor(R.color.green));
            }
            expendNumberView.setText("(" + total + ")");
        } catch (Exception e) {
            e.toString();
        }
    }

    /**
     * Watches one amount field and writes each accepted edit back into the list entry at its
     * position.
     */
    class EditChangedListener implements TextWatcher {
        private CharSequence temp;
        private int editStart;//光标开始位置
        private int editEnd;//光标结束位置
        private final int charMaxNum = 10;
        private EditText mEditText;
        /**
         * Starts true and blocks write-back. It is cleared when a change starts past the first
         * character, when the cursor sits past the start after a change, or when the text parses
         * above zero. Once cleared it is never set back to true.
         */
        private boolean isLoading = true;
        private int position;

        public EditText getmEditText() {
            return mEditText;
        }

        public void setmEditText(EditText mEditText) {
            this.mEditText = mEditText;
        }

        public int getPosition() {
            return position;
        }

        public void setPosition(int position) {
            this.position = position;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
            if (start > 0) isLoading = false;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            editStart = mEditText.getSelectionStart();
            editEnd = mEditText.getSelectionEnd();
            if (editEnd > 0 || intTryParse(s.toString()) > 0) {
                isLoading = false;
            }
            // Both the cleared flag and the matching id are needed. The typed number is stored
            // with the row's sign, so typing 20 in an expense row stores "-20", after which the
            // totals are recomputed.
            if (!isLoading && mEditText.getId() == position) {
                MatchDetailsResponseBean.MatchFnDetailChangeList parments = list.get(position);
                int number = intTryParse(s.toString());
                parments.setChangeMoney("" + list.get(position).getTypeInOrExpend() * number);
                setData();

            }
        }
    }

    /**
     * Drops any fractional part so "12.0" parses as 12; any other failure, including null, yields 0.
     */
    private int intTryParse(String string) {
        int value = 0;
        try {
            value = (int) Double.parseDouble(string);
        } catch (Exception e) {
        }
        return value;
    }

    /**
     * Works like intTryParse but keeps the fraction; unparseable or null text gives 0.
     */
    private float floatTryParse(String string) {
        float value = 0;
        try {
            value = Float.parseFloat(string);
        } catch (Exception e) {
        }
        return value;
    }

}
