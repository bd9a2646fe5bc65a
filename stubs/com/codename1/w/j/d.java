/* Stand-in for Codename One's Table (shortened name com.codename1.w.j.d): a container laid out by a
 * TableLayout, with a header row of the model's column names (row -1) and one cell per value; each
 * cell comes from createCell, which subclasses override. */
package com.codename1.w.j;

public class d extends com.codename1.w.n {
    private final b model;
    private final com.codename1.w.l_2[][] cells;

    public d(b model) {
        super(new e(model.getRowCount() + 1, model.getColumnCount()));
        a("Table");
        this.model = model;
        int cols = model.getColumnCount();
        cells = new com.codename1.w.l_2[model.getRowCount() + 1][cols];
        for (int row = -1; row < model.getRowCount(); row++) {
            for (int col = 0; col < cols; col++) {
                Object value = row < 0 ? model.getColumnName(col) : model.getValueAt(row, col);
                com.codename1.w.l_2 cell = a(value, row, col, false);
                cells[row + 1][col] = cell;
                o(cell);
            }
        }
    }

    /** createCell(value, row, column, editable): a label showing the value (row -1 is the header). */
    protected com.codename1.w.l_2 a(Object value, int row, int column, boolean editable) {
        com.codename1.w.z cell = new com.codename1.w.z(value == null ? "" : String.valueOf(value));
        cell.a(row < 0 ? "TableHeader" : "TableCell");
        return cell;
    }

    public b getModel() {
        return model;
    }

    /** The cell component at row (-1 for the header) and column. */
    public com.codename1.w.l_2 cellAt(int row, int column) {
        return cells[row + 1][column];
    }

    @Override
    public String toString() {
        return named("Table");
    }

    /** toString with the stand-in's readable type name in front. */
    private String named(String type) {
        String s = super.toString();
        int b = s.indexOf('[');
        return b < 0 ? type + s : type + s.substring(b);
    }
}
