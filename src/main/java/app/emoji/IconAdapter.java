package app.emoji;

import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;


import W0.s_2;

import a1.w_2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.IconItemBinding;
import app.diff.RecordsEqualityCallback;
import app.icons.IconRecord;
import app.viewmodel.IconLoader;

import com.belrorex.iconify2.FirstFragment;
import com.belrorex.iconify2.R;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import kotlin.Lazy;
import kotlin.LazyKt;

import r0.H_2;
import r0.g0_2;
import r0.m_2;
import r0.n_2;
import r0.o_2;
import r0.p_2;

/**
 * Adapter for the icon grid. Items come from submitRecords, which diffs the new list against the
 * current one and sends only the changed positions to the RecyclerView.
 */
public final class IconAdapter extends H_2 {
   public final int iconSize;
   public final Lazy imageLoader$delegate;
   public final Lazy fallbackLoader$delegate;
   public List records;
   public Function1 clickListener;
   public FirstFragment fragment;
   public Context context;
   public boolean useCards;

   /**
    * The list starts as EmptyList.INSTANCE. The two loader holders get provider indexes 0 and 1 for the same
    * adapter.
    */
   public IconAdapter(int iconSize) {
      this.iconSize = iconSize;
      this.records = EmptyList.INSTANCE;
      this.imageLoader$delegate = LazyKt.lazy(new DataProvider(this, 0));
      this.fallbackLoader$delegate = LazyKt.lazy(new DataProvider(this, 1));
   }

   @Override
   public final void d(RecyclerView recyclerView) {
   }

   @Override
   public final void g(RecyclerView recyclerView) {
   }

   /**
    * Uses the context and card flag stored by the last submitRecords call, not the parent's
    * context, so submitRecords must run before the first view is created.
    */
   @Override
   public final g0_2 f(ViewGroup parent, int viewType) {
      Context context = this.context;
      LayoutInflater inflater = LayoutInflater.from(context);
      boolean useCards = this.useCards;
      // The second id is reported by default and replaced only when the first one is the one
      // missing.
      int missingId = 2131296518;
      K0.a_2 binding;
      inflate: {
         if (!useCards) {
            View view = inflater.inflate(2131493002, parent, false);
            if (k1.g_2.i(view, 2131296387) != null) {
               if (k1.g_2.i(view, 2131296518) != null) {
                  LinearLayout layout = (LinearLayout) view;
                  // Both layouts need the same two child ids. The second constructor argument
                  // records which layout was inflated.
                  binding = new IconItemBinding(layout, 0);
                  break inflate;
               }
            } else {
               missingId = 2131296387;
            }
            String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
            throw new NullPointerException(message);
         }

         View view = inflater.inflate(2131493003, parent, false);
         if (k1.g_2.i(view, 2131296387) != null) {
            if (k1.g_2.i(view, 2131296518) != null) {
               LinearLayout layout = (LinearLayout) view;
               binding = new IconItemBinding(layout, 1);
               break inflate;
            }
         } else {
            missingId = 2131296387;
         }
         String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
         throw new NullPointerException(message);
      }

      View root = binding.getRoot();
      return new IconViewHolder(this, root);
   }

   /**
    * The long-click listener is rebuilt on every bind so it always holds the record now at this
    * position.
    */
   @Override
   public final void e(g0_2 holder, int position) {
      IconViewHolder iconHolder = (IconViewHolder) holder;
      IconRecord item = (IconRecord) this.records.get(position);
      ImageView iconView = iconHolder.imageView;
      this.loadIcon(item, iconView);
      iconView.setContentDescription(item.name);
      iconHolder.b.setOnLongClickListener(new IconLongClickListener(this, item));
   }

   @Override
   public final int a() {
      return this.records.size();
   }

   /** Shows the records, as submitRecords does. */
   public final void setRecords(List iconRecords, Context context, IconLoader viewModel, boolean useCards) {
      submitRecords(iconRecords, context, viewModel, useCards);
   }

   /**
    * Context and card flag are stored before diffing so later view creation matches this list.
    */
   public final void submitRecords(List iconRecords, Context context, IconLoader viewModel, boolean useCards) {
      List oldList = this.records;
      this.context = context;
      this.useCards = useCards;
      RecordsEqualityCallback callback = new RecordsEqualityCallback(oldList, iconRecords);
      int oldSize = oldList.size();
      int newSize = iconRecords.size();
      ArrayList diagonals = new ArrayList<>();
      ArrayList ranges = new ArrayList<>();
      n_2 initialRange = new n_2();
      initialRange.a = 0;
      initialRange.b = oldSize;
      initialRange.c = 0;
      initialRange.d = newSize;
      ranges.add(initialRange);
      // Forward and backward furthest-reaching positions of the Myers diff, indexed around the middle
      int length = (oldSize + newSize + 1) / 2 * 2 + 1;
      int[] forward = new int[length];
      // Example: 3 old and 4 new items give length 9 and mid 4, so diagonals -4 to 4 map to
      // indexes 0 to 8.
      int mid = length / 2;
      int[] backward = new int[length];
      // Finished ranges are kept here and reused for new left halves instead of being allocated
      // again.
      ArrayList rangePool = new ArrayList<>();
      while (!ranges.isEmpty()) {
         n_2 range = (n_2) ranges.remove(ranges.size() - 1);
         o_2 snake;
         search: {
            // A range with an empty side yields no snake and goes to the pool.
            if (range.b() >= 1 && range.a() >= 1) {
               int oldLength = range.b();
               int maxSteps = (range.a() + oldLength + 1) / 2;
               int oldStart = range.a;
               int firstIndex = 1 + mid;
               forward[firstIndex] = oldStart;
               backward[firstIndex] = range.b;
               for (int step = 0; step < maxSteps; step++) {
                  // Forward snakes are tested for overlap only when the size difference is odd.
                  // Backward ones are tested only when it is even.
                  int checkBackward = Math.abs(range.b() - range.a()) % 2 == 1 ? 1 : 0;
                  int delta = range.b() - range.a();
                  int minDiagonal = -step;
                  int diagonal = minDiagonal;
                  while (true) {
                     if (diagonal > step) {
                        snake = null;
                        break;
                     }
                     int startX;
                     int x;
                     // Step right from the neighbour diagonal that reached further, except at the
                     // edges, where only one neighbour exists.
                     if (diagonal != minDiagonal && (diagonal == step || forward[diagonal + 1 + mid] <= forward[diagonal - 1 + mid])) {
                        startX = forward[diagonal - 1 + mid];
                        x = startX + 1;
                     } else {
                        startX = forward[diagonal + 1 + mid];
                        x = startX;
                     }
                     int newStart = range.c;
                     int y = x - range.a + newStart - diagonal;
                     int startY;
                     if (step != 0 && x == startX) {
                        startY = y - 1;
                     } else {
                        startY = y;
                     }
                     // Slide down the diagonal while the callback matches old x with new y.
                     for (; x < range.b && y < range.d && callback.b(x, y); x++, y++) {}
                     forward[diagonal + mid] = x;
                     if (checkBackward != 0) {
                        int backwardDiagonal = delta - diagonal;
                        if (backwardDiagonal >= minDiagonal + 1 && backwardDiagonal <= step - 1 && backward[backwardDiagonal + mid] <= x) {
                           snake = new o_2();
                           snake.a = startX;
                           snake.b = startY;
                           snake.c = x;
                           snake.d = y;
                           snake.e = false;
                           break;
                        }
                     }
                     diagonal += 2;
                  }
                  if (snake != null) {
                     break search;
                  }
                  int checkForward = (range.b() - range.a()) % 2 == 0 ? 1 : 0;
                  int backDelta = range.b() - range.a();
                  int backDiagonal = minDiagonal;
                  while (true) {
                     if (backDiagonal > step) {
                        snake = null;
                        break;
                     }
                     int startX;
                     int x;
                     if (backDiagonal != minDiagonal && (backDiagonal == step || backward[backDiagonal + 1 + mid] >= backward[backDiagonal - 1 + mid])) {
                        startX = backward[backDiagonal - 1 + mid];
                        x = startX - 1;
                     } else {
                        startX = backward[backDiagonal + 1 + mid];
                        x = startX;
                     }
                     int y = range.d - (range.b - x - backDiagonal);
                     int startY = step != 0 && x == startX ? y + 1 : y;
                     for (; x > range.a && y > range.c && callback.b(x - 1, y - 1); x--, y--) {}
                     backward[backDiagonal + mid] = x;
                     if (checkForward != 0) {
                        int forwardDiagonal = backDelta - backDiagonal;
                        if (forwardDiagonal >= minDiagonal && forwardDiagonal <= step && forward[forwardDiagonal + mid] >= x) {
                           snake = new o_2();
                           snake.a = x;
                           snake.b = y;
                           snake.c = startX;
                           snake.d = startY;
                           snake.e = true;
                           break;
                        }
                     }
                     backDiagonal += 2;
                  }
                  if (snake != null) {
                     break search;
                  }
               }
            }
            snake = null;
         }
         if (snake != null) {
            if (snake.a() > 0) {
               int snakeEndY = snake.d;
               int snakeStartY = snake.b;
               int yLength = snakeEndY - snakeStartY;
               int snakeEndX = snake.c;
               int snakeStartX = snake.a;
               int xLength = snakeEndX - snakeStartX;
               // A snake whose two sides differ in length includes one extra step. A forward
               // snake's diagonal starts one past that step on the longer side. A backward snake
               // keeps its start.
               diagonals.add(yLength != xLength
                     ? snake.e ? new r0.k_2(snakeStartX, snakeStartY, snake.a())
                     : yLength > xLength ? new r0.k_2(snakeStartX, ++snakeStartY, snake.a()) : new r0.k_2(++snakeStartX, snakeStartY, snake.a())
                     : new r0.k_2(snakeStartX, snakeStartY, xLength));
            }
            // Split around the snake. The part before it and the part after it are both searched
            // again.
            n_2 left;
            if (rangePool.isEmpty()) {
               left = new n_2();
            } else {
               left = (n_2) rangePool.remove(rangePool.size() - 1);
            }
            left.a = range.a;
            left.c = range.c;
            left.b = snake.a;
            left.d = snake.b;
            ranges.add(left);
            range.b = range.b;
            range.d = range.d;
            range.a = snake.c;
            range.c = snake.d;
            ranges.add(range);
         } else {
            rangePool.add(range);
         }
      }
      // Dispatch below walks this list from the last entry, so it must be in sorted order.
      Collections.sort(diagonals, p_2.a);
      r0.l_2 diffResult = new r0.l_2(callback, diagonals, forward, backward);
      // The new list is installed before any notification so item counts seen during dispatch
      // match it.
      this.records = iconRecords;
      g0.d_2 updateCallback = new g0.d_2(this);
      r0.b_2 batching = new r0.b_2(updateCallback);
      // Dispatch the updates from the end of both lists towards the start
      ArrayDeque postponed = new ArrayDeque<>();
      int diagonalIndex = diagonals.size() - 1;
      int currentSize = diffResult.c;
      int newPosition = diffResult.d;
      int oldPosition = currentSize;
      while (diagonalIndex >= 0) {
         r0.k_2 diagonal = (r0.k_2) diagonals.get(diagonalIndex);
         int diagonalX = diagonal.a;
         int diagonalY = diagonal.b;
         int diagonalSize = diagonal.c;
         int endX = diagonalX + diagonalSize;
         int endY = diagonalY + diagonalSize;
         while (oldPosition > endX) {
            oldPosition--;
            int status = forward[oldPosition];
            if ((status & 0xc) != 0) {
               m_2 update = r0.l_2.a(postponed, status >> 4, false);
               if (update != null) {
                  // Queued positions count from the end and stay valid while lower positions
                  // shift. Example: size 10, position 7 is stored as 2. After one removal below, 9
                  // - 2 - 1 = 6.
                  int movedTo = currentSize - update.b - 1;
                  batching.c(oldPosition, movedTo);
                  if ((status & 4) != 0) {
                     batching.b(movedTo, 1);
                  }
               } else {
                  // No partner yet, so park this old position until its counterpart is reached.
                  postponed.add(new m_2(oldPosition, currentSize - oldPosition - 1, true));
               }
            } else {
               int lastPosition;
               // Extend a pending run of kind 2 that starts at or one above this position.
               // Otherwise flush it and start a one-item run.
               if (batching.b == 2 && (lastPosition = batching.c) >= oldPosition && lastPosition <= oldPosition + 1) {
                  batching.d++;
                  batching.c = oldPosition;
               } else {
                  batching.a();
                  batching.c = oldPosition;
                  batching.d = 1;
                  batching.b = 2;
               }
               currentSize--;
            }
         }
         while (newPosition > endY) {
            newPosition--;
            int status = diffResult.a[newPosition];
            if ((status & 0xc) != 0) {
               m_2 update = r0.l_2.a(postponed, status >> 4, true);
               if (update == null) {
                  postponed.add(new m_2(newPosition, currentSize - oldPosition, false));
                  continue;
               }
               batching.c(currentSize - update.b - 1, oldPosition);
               if ((status & 4) != 0) {
                  batching.b(oldPosition, 1);
               }
               continue;
            }
            merge: {
               // A kind 1 run grows when this position falls inside or right after it.
               if (batching.b == 1) {
                  int lastPosition = batching.c;
                  if (oldPosition >= lastPosition) {
                     int lastCount = batching.d;
                     if (oldPosition <= lastPosition + lastCount) {
                        lastCount++;
                        batching.d = lastCount;
                        batching.c = Math.min(oldPosition, lastPosition);
                        break merge;
                     }
                  }
               }
               batching.a();
               batching.c = oldPosition;
               batching.d = 1;
               batching.b = 1;
            }
            currentSize++;
         }
         // Matched items whose low four flag bits equal 2 get a single-item batching.b call.
         int position = diagonalX;
         for (int index = 0; index < diagonalSize; index++) {
            if ((forward[position] & 0xf) == 2) {
               batching.b(position, 1);
            }
            position++;
         }
         diagonalIndex--;
         oldPosition = diagonalX;
         newPosition = diagonalY;
      }
      // Flushes whatever run is still pending.
      batching.a();
   }

   /**
    * Requests are always square at iconSize pixels. A non-positive iconSize makes every call throw
    * IllegalArgumentException.
    */
   public final void loadIcon(IconRecord record, ImageView imageView) {
      String iconUrl = record.remotePath;
      // Bundled icons are loaded from the app's assets
      boolean bundled = StringsKt.startsWith(iconUrl, "https://iconhost.example/iconify", false);
      int normalSize = this.iconSize;
      if (bundled) {
         // The asset path is built from fileName. remotePath only decides which branch runs.
         String assetUri = "file:///android_asset/" + record.fileName;
         a1.m_2 loader = w_2.a(imageView.getContext());
         Context context = imageView.getContext();
         o1.e builder = new o1.e(context);
         builder.c = assetUri;
         P.e defaultKey = o1.j_2.a;
         builder.d = new q1.a_2(imageView);
         builder.i = new s_2(R.drawable.icon_placeholder, 1);
         builder.j = new O0.h(27);
         o1.i_2.a(builder);
         a1.h extras = builder.b();
         P.e key = o1.j_2.f;
         Boolean enabled = Boolean.TRUE;
         extras.a.put(key, enabled);
         if (normalSize <= 0) {
            throw new IllegalArgumentException("px must be > 0.");
         }
         p1.a_2 width = new p1.a_2(normalSize);
         if (normalSize <= 0) {
            throw new IllegalArgumentException("px must be > 0.");
         }
         p1.a_2 height = new p1.a_2(normalSize);
         p1.i_2 spec = new p1.i_2(width, height);
         builder.l = new p1.e(spec);
         o1.h request = builder.a();
         ((a1.t_2) loader).a(request);
         return;
      }
      Context context = imageView.getContext();
      o1.e builder = new o1.e(context);
      builder.c = iconUrl;
      P.e defaultKey = o1.j_2.a;
      builder.d = new q1.a_2(imageView);
      if (normalSize <= 0) {
         throw new IllegalArgumentException("px must be > 0.");
      }
      p1.a_2 width = new p1.a_2(normalSize);
      if (normalSize <= 0) {
         throw new IllegalArgumentException("px must be > 0.");
      }
      p1.a_2 height = new p1.a_2(normalSize);
      p1.i_2 spec = new p1.i_2(width, height);
      builder.l = new p1.e(spec);
      a1.h extras = builder.b();
      P.e key = o1.j_2.f;
      Boolean enabled = Boolean.TRUE;
      extras.a.put(key, enabled);
      o1.i_2.a(builder);
      builder.i = new s_2(R.drawable.icon_placeholder, 1);
      builder.j = new O0.h(27);
      // The record id with a fixed prefix, so records sharing an id produce the same value.
      builder.f = "iconify:" + record.id;
      o1.h request = builder.a();
      ((a1.t_2) (a1.m_2) this.imageLoader$delegate.getValue()).a(request);
   }
}
