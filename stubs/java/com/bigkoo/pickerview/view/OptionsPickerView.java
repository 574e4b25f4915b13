// Stand-in for Android-PickerView (com.bigkoo.pickerview), not served by the registry: up to three
// linked wheels (the second lists options2.get(first), the third options3.get(first).get(second)),
// each item shown as String.valueOf(item). Moving a wheel resets the wheels after it to 0 and
// calls the change listener; submit calls OnOptionsSelectListener with the three indexes (0 for a
// wheel with no data).
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private List<T> options1;
    private List<List<T>> options2;
    private List<List<List<T>>> options3;
    private final int[] selected = new int[3];
    private final NumberPicker[] wheels = new NumberPicker[3];

    public OptionsPickerView(PickerOptions options) {
        super(options);
        System.arraycopy(options.selectOptions, 0, selected, 0, 3);
    }

    public void setPicker(List<T> options1, List<List<T>> options2, List<List<List<T>>> options3) {
        this.options1 = options1;
        this.options2 = options2;
        this.options3 = options3;
    }

    public void setSelectOptions(int option1, int option2, int option3) {
        selected[0] = option1;
        selected[1] = option2;
        selected[2] = option3;
    }

    @Override
    protected View createWheels(Context context) {
        LinearLayout row = new LinearLayout(context);
        for (int i = 0; i < 3; i++) {
            final int column = i;
            wheels[i] = addWheel(context, row, options.labels[i], options.cyclic[i]);
            wheels[i].setOnValueChangedListener((picker, oldVal, newVal) -> {
                selected[column] = newVal;
                // Later wheels are always reset to 0 here. Android-PickerView does that only with
                // isRestoreItem(true); otherwise it keeps each later wheel's old index, capped at
                // the new list's last item.
                for (int j = column + 1; j < 3; j++) selected[j] = 0;
                refresh();
                if (options.optionsSelectChangeListener != null) {
                    options.optionsSelectChangeListener.onOptionsSelectChanged(selected[0], selected[1], selected[2]);
                }
            });
        }
        refresh();
        return row;
    }

    private void refresh() {
        selected[0] = fill(0, options1);
        List<T> second = options2 != null && selected[0] < options2.size() ? options2.get(selected[0]) : null;
        selected[1] = fill(1, second);
        List<List<T>> thirdGroup = options3 != null && selected[0] < options3.size() ? options3.get(selected[0]) : null;
        List<T> third = thirdGroup != null && selected[1] < thirdGroup.size() ? thirdGroup.get(selected[1]) : null;
        selected[2] = fill(2, third);
    }

    private int fill(int column, List<?> items) {
        NumberPicker wheel = wheels[column];
        View columnView = (View) wheel.getParent();
        if (items == null || items.isEmpty()) {
            columnView.setVisibility(View.GONE);
            return 0;
        }
        columnView.setVisibility(View.VISIBLE);
        String[] names = new String[items.size()];
        for (int i = 0; i < names.length; i++) names[i] = String.valueOf(items.get(i));
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(names.length - 1);
        wheel.setDisplayedValues(names);
        int value = Math.max(0, Math.min(selected[column], names.length - 1));
        wheel.setValue(value);
        return value;
    }

    @Override
    protected void submit(View submitButton) {
        if (options.optionsSelectListener != null) {
            options.optionsSelectListener.onOptionsSelect(selected[0], selected[1], selected[2], submitButton);
        }
    }
}
