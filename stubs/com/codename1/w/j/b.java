/* Stand-in for Codename One's DefaultTableModel (shortened name com.codename1.w.j.b): column names and
 * rows of values. */
package com.codename1.w.j;

/**
 * Keeps column names and rows; setValueAt notifies no listeners, unlike Codename One's model.
 */
public class b {
    private final String[] columns;
    private final Object[][] data;

    public b(String[] columnNames, Object[][] data) {
        this.columns = columnNames.clone();
        this.data = new Object[data.length][];
        for (int i = 0; i < data.length; i++) {
            this.data[i] = data[i].clone();
        }
    }

    public int getRowCount() {
        return data.length;
    }

    public int getColumnCount() {
        return columns.length;
    }

    public String getColumnName(int column) {
        return columns[column];
    }

    public Object getValueAt(int row, int column) {
        return column < data[row].length ? data[row][column] : null;
    }

    public void setValueAt(int row, int column, Object value) {
        data[row][column] = value;
    }
}
