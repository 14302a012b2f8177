/*
 * A vector group node holding child nodes, a transform built from pivot, rotation, scale and
 * translation, and an optional clip path built from pathNodes. draw rebuilds the matrix and the
 * path only when their dirty flags are set, then saves the canvas, applies both, draws each child
 * with the same scope and restores. An invalidation listener set on the group is pushed down to
 * all current children.
 */
package unnamed;

import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class VGroup extends VectorNode {
   public final ArrayList children = new ArrayList();
   public String name;
   public float rotation;
   public float scaleX;
   public float scaleY;
   public float pivotX;
   public float pivotY;
   public float translationX;
   public float translationY;
   public List pathNodes;
   public PathNodeParser geometryBuilder;
   public Function0 parent;
   public DrawPath geometry;
   public boolean pathDirty;
   public boolean matrixDirty;
   /**
    * Created on the first rebuild and reused afterwards; while null, no transform is applied.
    */
   public float[] matrix;

   public VGroup() {
      int defaultFillType = VectorDefaults.defaultFillType;
      this.pathNodes = EmptyList.INSTANCE;
      boolean dirty = true;
      this.pathDirty = true;
      this.name = "";
      this.scaleX = 1.0F;
      this.scaleY = 1.0F;
      this.matrixDirty = dirty;
   }

   @Override
   public final void draw(VectorDrawScope scope) {
      scope.getClass();
      boolean matrixDirty = this.matrixDirty;
      int index = 0;
      if (matrixDirty) {
         float[] matrix = this.matrix;
         if (matrix == null) {
            matrix = MatrixUtils.createIdentity();
            this.matrix = matrix;
         } else {
            MatrixUtils.reset(matrix);
         }

         // Composed as translate(translation + pivot), rotate, scale, translate(-pivot), so
         // rotation and scaling happen about the pivot before the group moves by the translation.
         MatrixUtils.translate(matrix, this.translationX + this.pivotX, this.translationY + this.pivotY);
         // rotate the upper 2x4 block by the rotation angle in degrees
         double radians = this.rotation * 3.141592653589793 / 180.0;
         float cos = (float)Math.cos(radians);
         float sin = (float)Math.sin(radians);
         float m0 = matrix[0];
         float m4 = matrix[4];
         // For an identity matrix and a rotation of 90, entry 0 becomes 0 and entry 4 becomes -1.
         float rotated0 = sin * m4 + cos * m0;
         float negSin = -sin;
         float rotated4 = m4 * cos + m0 * negSin;
         float m1 = matrix[1];
         float m5 = matrix[5];
         float rotated1 = sin * m5 + cos * m1;
         float rotated5 = m5 * cos + m1 * negSin;
         float m2 = matrix[2];
         float m6 = matrix[6];
         float rotated2 = sin * m6 + cos * m2;
         float rotated6 = m6 * cos + m2 * negSin;
         float m3 = matrix[3];
         float m7 = matrix[7];
         float rotated3 = sin * m7 + cos * m3;
         float rotated7 = cos * m7 + negSin * m3;
         matrix[0] = rotated0;
         matrix[1] = rotated1;
         matrix[2] = rotated2;
         matrix[3] = rotated3;
         matrix[4] = rotated4;
         matrix[5] = rotated5;
         matrix[6] = rotated6;
         matrix[7] = rotated7;
         float scaleX = this.scaleX;
         float scaleY = this.scaleY;
         // scaleX multiplies entries 0 to 3 and scaleY entries 4 to 7; the default 1.0 leaves them
         // unchanged.
         matrix[0] = rotated0 * scaleX;
         matrix[1] = rotated1 * scaleX;
         matrix[2] = rotated2 * scaleX;
         matrix[3] = rotated3 * scaleX;
         matrix[4] = rotated4 * scaleY;
         matrix[5] = rotated5 * scaleY;
         matrix[6] = rotated6 * scaleY;
         matrix[7] = rotated7 * scaleY;
         matrix[8] *= 1.0F;
         matrix[9] *= 1.0F;
         matrix[10] *= 1.0F;
         matrix[11] *= 1.0F;
         MatrixUtils.translate(matrix, -this.pivotX, -this.pivotY);
         this.matrixDirty = false;
      }

      if (this.pathDirty) {
         // An empty pathNodes list skips path building, but the flag is still cleared and draw
         // applies no clip.
         if (!this.pathNodes.isEmpty()) {
            // Parser and path are created once and then cleared and reused, so a rebuild never
            // keeps old nodes or segments.
            PathNodeParser parser = this.geometryBuilder;
            if (parser == null) {
               parser = new PathNodeParser();
               this.geometryBuilder = parser;
            } else {
               ((ArrayList)parser.nodes).clear();
            }

            DrawPath path = this.geometry;
            if (path == null) {
               path = PathFactory.create();
               this.geometry = path;
            } else {
               path.reset();
            }

            List nodes = this.pathNodes;
            nodes.getClass();
            ((ArrayList)parser.nodes).addAll((Collection)nodes);
            parser.toPath(path);
         }

         this.pathDirty = false;
      }

      DrawingContext context = scope.getDrawContext();
      // Size and canvas state are restored at the end, so the matrix and clip applied between save
      // and restore stop at this group.
      long previousSize = context.getSize();
      context.getCanvas().save();
      DrawingContext transformContext = (DrawingContext)((ContextTransform)context.transform).drawContext;
      float[] currentMatrix = this.matrix;
      if (currentMatrix != null) {
         transformContext.getCanvas().concat(currentMatrix);
      }

      DrawPath clipPath = this.geometry;
      // A clip needs both a non-empty node list and a built path; an empty list leaves drawing
      // unclipped even if an old path remains.
      if (!this.pathNodes.isEmpty() && clipPath != null) {
         transformContext.getCanvas().clipPath(clipPath);
      }

      ArrayList children = this.children;
      int size = children.size();

      for(; index < size; ++index) {
         ((VectorNode)children.get(index)).draw(scope);
      }

      context.getCanvas().restore();
      context.setSize(previousSize);
   }

   @Override
   public final Function0 getInvalidateListener() {
      return this.parent;
   }

   @Override
   public final void setInvalidateListener(Function0 listener) {
      // Only children present now receive the listener.
      this.parent = listener;
      ArrayList children = this.children;
      int size = children.size();

      for(int index = 0; index < size; ++index) {
         ((VectorNode)children.get(index)).setInvalidateListener(listener);
      }

   }

   public final void removeChildren(int start, int count) {
      // Every removal uses the same start index because each removal shifts the rest down, e.g.
      // start 1 and count 2 on [a,b,c,d] removes b then c. Steps past the end are skipped, and
      // each child's listener is cleared before removal.
      for(int removed = 0; removed < count; ++removed) {
         ArrayList children = this.children;
         if (start < children.size()) {
            ((VectorNode)children.get(start)).setInvalidateListener((Function0)null);
            children.remove(start);
         }
      }

      // Runs once after the loop, even when nothing was removed.
      this.invalidate();
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("VGroup: ");
      builder.append(this.name);
      ArrayList children = this.children;
      int size = children.size();

      for(int index = 0; index < size; ++index) {
         VectorNode child = (VectorNode)children.get(index);
         builder.append("\t");
         builder.append(child.toString());
         builder.append("\n");
      }

      return builder.toString();
   }
}
