// Engine stand-in: a table (short form of Table): cells in rows, laid out in columns, content aligned in the table.
package n3;

import com.badlogic.gdx.scenes.scene2d.ui.Cell;
import com.badlogic.gdx.utils.Align;

import java.util.ArrayList;

public class o_2 extends com.badlogic.gdx.scenes.scene2d.Group {
    public final ArrayList<ArrayList<Cell>> rows = new ArrayList<>();
    public final Cell defaults = new Cell();
    public int align = Align.center;
    public float prefWidth, prefHeight;

    // add
    public Cell a1(l3.b_2 actor) {
        if (rows.isEmpty()) rows.add(new ArrayList<>());
        Cell cell = new Cell().set(defaults);
        cell.actor = actor;
        rows.get(rows.size() - 1).add(cell);
        D0(actor);
        return cell;
    }

    public Cell add(l3.b_2 actor) {
        return a1(actor);
    }

    // row
    public void u1() {
        rows.add(new ArrayList<>());
    }

    public void row() {
        u1();
    }

    // defaults
    public Cell i1() {
        return defaults;
    }

    public Cell defaults() {
        return defaults;
    }

    // align
    public o_2 d1(int align) {
        this.align = align;
        return this;
    }

    // top
    public o_2 w1() {
        align = (align & ~(Align.center | Align.bottom)) | Align.top;
        return this;
    }

    // left
    public o_2 s1() {
        align = (align & ~(Align.center | Align.right)) | Align.left;
        return this;
    }

    // clearChildren also drops the cells
    @Override
    public void H0() {
        super.H0();
        rows.clear();
    }

    public void layout() {
        ArrayList<Float> colW = new ArrayList<>(), rowH = new ArrayList<>();
        for (ArrayList<Cell> row : rows) {
            float h = 0;
            for (int c = 0; c < row.size(); c++) {
                if (colW.size() <= c) colW.add(0f);
                colW.set(c, Math.max(colW.get(c), row.get(c).prefWidth()));
                h = Math.max(h, row.get(c).prefHeight());
            }
            rowH.add(h);
        }
        prefWidth = 0;
        prefHeight = 0;
        for (float w : colW) prefWidth += w;
        for (float h : rowH) prefHeight += h;
        // an expanding cell takes the table's spare room
        for (int r = 0; r < rows.size(); r++)
            for (int c = 0; c < rows.get(r).size(); c++)
                if (rows.get(r).get(c).expand) {
                    // Each expanding cell adds the whole spare room again: with a table width of
                    // 100, a preferred width of 60 and expanding cells in two columns, each column
                    // gains 40 and the columns total 140. libGDX shares the spare room among the
                    // expanding columns and rows.
                    if (width > prefWidth) colW.set(c, colW.get(c) + width - prefWidth);
                    if (height > prefHeight) rowH.set(r, rowH.get(r) + height - prefHeight);
                }
        float w = 0, h = 0;
        for (float cw : colW) w += cw;
        for (float rh : rowH) h += rh;
        float left = (align & Align.left) != 0 ? 0 : (align & Align.right) != 0 ? width - w : (width - w) / 2;
        float top = (align & Align.top) != 0 ? height : (align & Align.bottom) != 0 ? h : (height + h) / 2;
        float y = top;
        for (int r = 0; r < rows.size(); r++) {
            ArrayList<Cell> row = rows.get(r);
            float x = left;
            for (int c = 0; c < row.size(); c++) {
                Cell cell = row.get(c);
                float cw = colW.get(c) - cell.padLeft - cell.padRight, ch = rowH.get(r) - cell.padTop - cell.padBottom;
                l3.b_2 a = cell.actor;
                if (cell.fill) a.s0(cw, ch);
                else if (cell.width >= 0 || cell.height >= 0) a.s0(cell.width >= 0 ? cell.width : a.width, cell.height >= 0 ? cell.height : a.height);
                // The actor is always centred in its cell's padded area; libGDX places it by the
                // cell's own alignment.
                a.n0(x + cell.padLeft + (cw - a.width) / 2, y - rowH.get(r) + cell.padBottom + (ch - a.height) / 2);
                x += colW.get(c);
            }
            y -= rowH.get(r);
        }
    }

    @Override
    public void j(float delta) {
        layout();
        super.j(delta);
    }

    @Override
    public l3.b_2 hit(float px, float py, boolean touchableOnly) {
        layout();
        return super.hit(px, py, touchableOnly);
    }
}
