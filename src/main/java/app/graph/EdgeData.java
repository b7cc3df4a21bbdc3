package app.graph;

import app.base.Edge;
import java.util.ArrayList;

/**
 * The data of an edge within a {@link GraphContext}: its labels. Whether the edge and its labels
 * are selected is asked of the context.
 */
public class EdgeData {
  private final GraphContext context;
  private final Edge edge;
  private final ArrayList labels = new ArrayList();

  EdgeData(GraphContext context, Edge edge) {
    this.context = context;
    this.edge = edge;
  }

  public boolean isSelected() {
    return context.isEdgeSelected(edge);
  }

  public Label addLabel() {
    Label label = new Label();
    labels.add(label);
    return label;
  }

  public int getLabelCount() {
    return labels.size();
  }

  public Label getLabel(int i) {
    return (Label) labels.get(i);
  }

  public class Label {
    public boolean isSelected() {
      return context.isSelected(this);
    }
  }
}
