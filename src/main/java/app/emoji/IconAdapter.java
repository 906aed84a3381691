/*
 * Feeds a RecyclerView with icon records. Each row inflates a plain or card layout, loads the
 * record's image with Coil, and carries a long-click listener for that record. submitRecords
 * replaces the list (setRecords only forwards to it). It stores the context and layout choice that
 * onCreateViewHolder reads later, runs a Myers diff between the old and new lists inline, swaps in
 * the new list, and replays the differences as batched adapter notifications. loadIcon reads the
 * image either from an asset file or from a remote URL with its own disk cache key, sizing both to
 * iconSize pixels.
 */
package app.emoji;

import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;


import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.AdapterListUpdateCallback;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.databinding.IconItemBinding;
import app.diff.RecordsEqualityCallback;
import app.icons.IconRecord;
import app.viewmodel.IconLoader;

import coil3.Extras;
import coil3.ImageLoader;
import coil3.SingletonImageLoader;
import coil3.request.ImageRequest;
import coil3.request.ImageRequests_androidKt;
import coil3.target.ImageViewTarget;

import com.belrorex.iconify2.FirstFragment;
import com.belrorex.iconify2.R;

import diffutil.BatchingListUpdateCallback;
import diffutil.Diagonal;
import diffutil.DiagonalOrder;
import diffutil.DiffResult;
import diffutil.PostponedUpdate;
import diffutil.Range;
import diffutil.Snake;

import images.ErrorImageFactory;
import images.ExtrasBuilder;
import images.FixedSizeResolver;
import images.ImageRequestBuilder;
import images.ImageRequests;
import images.PixelSize;
import images.Pixels;
import images.ResourceImageFactory;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class IconAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
   /**
    * Edge length in pixels for every requested image, width and height alike. loadIcon throws
    * IllegalArgumentException when it is zero or negative, so a bad value surfaces on the first
    * bind rather than in the constructor.
    */
   public final int iconSize;
   /**
    * Built on the first getValue() from DataProvider index 0 and cast to ImageLoader. Only remote
    * icons go through it; bundled ones use Coil's process-wide SingletonImageLoader.
    */
   public final Lazy imageLoader$delegate;
   public final Lazy fallbackLoader$delegate;
   /**
    * List that getItemCount and onBindViewHolder index. submitRecords diffs against it and then
    * stores the caller's list itself, not a copy, so the caller must not change that list without
    * submitting again.
    */
   public List records;
   public Function1 clickListener;
   public FirstFragment fragment;
   /**
    * Context and the card flag are set only by submitRecords and read by onCreateViewHolder.
    * Because records start empty, no holder is created before the first submit sets them.
    */
   public Context context;
   public boolean useCards;

   /**
    * The list starts as EmptyList.INSTANCE. The two loader holders get provider indexes 0 and 1 for the same
    * adapter.
    */
   public IconAdapter(int iconSize) {
      this.iconSize = iconSize;
      this.records = EmptyList.INSTANCE;
      // LazyKt.lazy defers the provider until getValue(), so constructing the adapter does no
      // loader work.
      this.imageLoader$delegate = LazyKt.lazy(new DataProvider(this, 0));
      this.fallbackLoader$delegate = LazyKt.lazy(new DataProvider(this, 1));
   }

   @Override
   public final void onAttachedToRecyclerView(RecyclerView recyclerView) {
   }

   @Override
   public final void onDetachedFromRecyclerView(RecyclerView recyclerView) {
   }

   @Override
   public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      // viewType is not consulted; the layout follows the useCards value from the last submit.
      Context context = this.context;
      LayoutInflater inflater = LayoutInflater.from(context);
      boolean useCards = this.useCards;
      // Default ID named in the error, swapped to icon_frame when the frame lookup fails.
      int missingId = R.id.iv;
      ViewBinding binding;
      inflate: {
         if (!useCards) {
            View view = inflater.inflate(R.layout.icon_item, parent, false);
            // Both layouts must contain icon_frame and iv. icon_frame is checked first, so when
            // both are missing the exception names icon_frame.
            if (ViewBindings.findChildViewById(view, R.id.icon_frame) != null) {
               if (ViewBindings.findChildViewById(view, R.id.iv) != null) {
                  // The root must be a LinearLayout or this cast throws ClassCastException.
                  LinearLayout layout = (LinearLayout) view;
                  binding = new IconItemBinding(layout, 0);
                  break inflate;
               }
            } else {
               missingId = R.id.icon_frame;
            }
            // A layout without a required view fails at once with NullPointerException carrying
            // the resource name of the missing ID.
            String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
            throw new NullPointerException(message);
         }

         // Card variant, checked the same way.
         View view = inflater.inflate(R.layout.icon_item_card, parent, false);
         if (ViewBindings.findChildViewById(view, R.id.icon_frame) != null) {
            if (ViewBindings.findChildViewById(view, R.id.iv) != null) {
               LinearLayout layout = (LinearLayout) view;
               binding = new IconItemBinding(layout, 1);
               break inflate;
            }
         } else {
            missingId = R.id.icon_frame;
         }
         String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
         throw new NullPointerException(message);
      }

      // Only the binding's root reaches the holder; the binding object itself is not kept.
      View root = binding.getRoot();
      return new IconViewHolder(this, root);
   }

   @Override
   public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      IconViewHolder iconHolder = (IconViewHolder) holder;
      // Unchecked cast: records must hold IconRecord items or binding throws ClassCastException.
      IconRecord item = (IconRecord) this.records.get(position);
      ImageView iconView = iconHolder.imageView;
      // loadIcon only enqueues the request, so the image may arrive after bind returns, while the
      // content description is set right away.
      this.loadIcon(item, iconView);
      iconView.setContentDescription(item.name);
      // A fresh listener on every bind replaces the one from the row's previous record, so a
      // recycled row long-clicks its current item.
      iconHolder.itemView.setOnLongClickListener(new IconLongClickListener(this, item));
   }

   @Override
   public final int getItemCount() {
      return this.records.size();
   }

   /** Shows the records, as submitRecords does. */
   public final void setRecords(List iconRecords, Context context, IconLoader viewModel, boolean useCards) {
      submitRecords(iconRecords, context, viewModel, useCards);
   }

   public final void submitRecords(List iconRecords, Context context, IconLoader viewModel, boolean useCards) {
      List oldList = this.records;
      this.context = context;
      this.useCards = useCards;
      // Item identity for the diff comes only from callback.areItemsTheSame(oldIndex, newIndex).
      RecordsEqualityCallback callback = new RecordsEqualityCallback(oldList, iconRecords);
      int oldSize = oldList.size();
      int newSize = iconRecords.size();
      ArrayList diagonals = new ArrayList<>();
      ArrayList ranges = new ArrayList<>();
      // The whole pair of lists is the first range; each range is searched for a middle snake and
      // split around it.
      Range initialRange = new Range();
      initialRange.oldListStart = 0;
      initialRange.oldListEnd = oldSize;
      initialRange.newListStart = 0;
      initialRange.newListEnd = newSize;
      ranges.add(initialRange);
      // Forward and backward furthest-reaching positions of the Myers diff, indexed around the middle
      int length = (oldSize + newSize + 1) / 2 * 2 + 1;
      int[] forward = new int[length];
      // For 3 old and 4 new items, length is 9 and mid is 4, so diagonals -4 to 4 map to indexes 0
      // to 8, covering every diagonal plus the neighbours read at the outer edge.
      int mid = length / 2;
      int[] backward = new int[length];
      ArrayList rangePool = new ArrayList<>();
      while (!ranges.isEmpty()) {
         // Ranges are popped last-in-first-out, so diagonals are found out of position order; the
         // sort after the loop restores it.
         Range range = (Range) ranges.remove(ranges.size() - 1);
         Snake snake;
         search: {
            // A range with no items on one side has no snake, and falls through to be recycled
            // into rangePool.
            if (range.oldSize() >= 1 && range.newSize() >= 1) {
               int oldLength = range.oldSize();
               // The search is bounded by half the combined size, rounded up: 3 old and 4 new
               // items allow steps 0 to 3.
               int maxSteps = (range.newSize() + oldLength + 1) / 2;
               int oldStart = range.oldListStart;
               // Seeding index 1+mid lets step 0 on diagonal 0 start from the range's left edge
               // going forward and from its right edge going backward.
               int firstIndex = 1 + mid;
               forward[firstIndex] = oldStart;
               backward[firstIndex] = range.oldListEnd;
               for (int step = 0; step < maxSteps; step++) {
                  // Forward and backward paths can meet inside the forward pass only when the size
                  // difference is odd; the even case is checked in the backward pass.
                  int checkBackward = Math.abs(range.oldSize() - range.newSize()) % 2 == 1 ? 1 : 0;
                  int delta = range.oldSize() - range.newSize();
                  int minDiagonal = -step;
                  int diagonal = minDiagonal;
                  while (true) {
                     if (diagonal > step) {
                        snake = null;
                        break;
                     }
                     int startX;
                     int x;
                     // Take the neighbour that reached further. Coming from diagonal k-1 is one
                     // step right in the old list (x+1); coming from k+1 is one step down in the
                     // new list with x unchanged. The lowest diagonal can only come from k+1 and
                     // the highest only from k-1.
                     if (diagonal != minDiagonal && (diagonal == step || forward[diagonal + 1 + mid] <= forward[diagonal - 1 + mid])) {
                        startX = forward[diagonal - 1 + mid];
                        x = startX + 1;
                     } else {
                        startX = forward[diagonal + 1 + mid];
                        x = startX;
                     }
                     int newStart = range.newListStart;
                     // Diagonal k equals (x - oldListStart) - (y - newListStart); for example,
                     // both starts 0, x 3 and k 1 give y 2.
                     int y = x - range.oldListStart + newStart - diagonal;
                     int startY;
                     // A downward move raised y by one, so the snake's start sits one row above.
                     if (step != 0 && x == startX) {
                        startY = y - 1;
                     } else {
                        startY = y;
                     }
                     // Slide along matching items as far as the range allows.
                     for (; x < range.oldListEnd && y < range.newListEnd && callback.areItemsTheSame(x, y); x++, y++) {}
                     forward[diagonal + mid] = x;
                     if (checkBackward != 0) {
                        // The same point seen from the backward search lies on delta - diagonal.
                        // The lists overlap when that backward path has already come down to x or
                        // lower, within the diagonals the backward pass covered in the previous
                        // step.
                        int backwardDiagonal = delta - diagonal;
                        if (backwardDiagonal >= minDiagonal + 1 && backwardDiagonal <= step - 1 && backward[backwardDiagonal + mid] <= x) {
                           snake = new Snake();
                           snake.startX = startX;
                           snake.startY = startY;
                           snake.endX = x;
                           snake.endY = y;
                           snake.reverse = false;
                           break;
                        }
                     }
                     diagonal += 2;
                  }
                  if (snake != null) {
                     break search;
                  }
                  int checkForward = (range.oldSize() - range.newSize()) % 2 == 0 ? 1 : 0;
                  int backDelta = range.oldSize() - range.newSize();
                  int backDiagonal = minDiagonal;
                  while (true) {
                     if (backDiagonal > step) {
                        snake = null;
                        break;
                     }
                     int startX;
                     int x;
                     // Mirror of the forward choice: backward paths move left (x-1) from k-1 or up
                     // from k+1, taking whichever neighbour reached the smaller x.
                     if (backDiagonal != minDiagonal && (backDiagonal == step || backward[backDiagonal + 1 + mid] >= backward[backDiagonal - 1 + mid])) {
                        startX = backward[backDiagonal - 1 + mid];
                        x = startX - 1;
                     } else {
                        startX = backward[backDiagonal + 1 + mid];
                        x = startX;
                     }
                     // Backward diagonals are measured from the range end: oldEnd 5, newEnd 6, x 4
                     // and diagonal 1 give y = 6 - (5 - 4 - 1) = 6.
                     int y = range.newListEnd - (range.oldListEnd - x - backDiagonal);
                     int startY = step != 0 && x == startX ? y + 1 : y;
                     // Compares the items just before the point, since the backward path sits
                     // after them.
                     for (; x > range.oldListStart && y > range.newListStart && callback.areItemsTheSame(x - 1, y - 1); x--, y--) {}
                     backward[backDiagonal + mid] = x;
                     if (checkForward != 0) {
                        int forwardDiagonal = backDelta - backDiagonal;
                        // The forward pass has just finished this step, so its whole diagonal span
                        // from -step to step is eligible for overlap.
                        if (forwardDiagonal >= minDiagonal && forwardDiagonal <= step && forward[forwardDiagonal + mid] >= x) {
                           snake = new Snake();
                           // Start and end are swapped so that the snake's start is always the
                           // lower-left point.
                           snake.startX = x;
                           snake.startY = y;
                           snake.endX = startX;
                           snake.endY = startY;
                           snake.reverse = true;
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
            // Snakes without matching items add no diagonal but still split the range.
            if (snake.diagonalSize() > 0) {
               int snakeEndY = snake.endY;
               int snakeStartY = snake.startY;
               int yLength = snakeEndY - snakeStartY;
               int snakeEndX = snake.endX;
               int snakeStartX = snake.startX;
               int xLength = snakeEndX - snakeStartX;
               // When the x and y extents differ, the snake includes one non-matching edit. A
               // reverse snake has it at its end, so the diagonal starts at the snake's start. A
               // forward snake has it at its start, so the diagonal starts one row lower when
               // yLength > xLength, or one column right otherwise. For example, a forward snake
               // from (2,2) to (5,4) yields a diagonal starting at (3,2).
               diagonals.add(yLength != xLength
                     ? snake.reverse ? new Diagonal(snakeStartX, snakeStartY, snake.diagonalSize())
                     : yLength > xLength ? new Diagonal(snakeStartX, ++snakeStartY, snake.diagonalSize()) : new Diagonal(++snakeStartX, snakeStartY, snake.diagonalSize())
                     : new Diagonal(snakeStartX, snakeStartY, xLength));
            }
            // A pooled Range holds the part before the snake, and the popped range itself is
            // narrowed to the part after it.
            Range left;
            if (rangePool.isEmpty()) {
               left = new Range();
            } else {
               left = (Range) rangePool.remove(rangePool.size() - 1);
            }
            left.oldListStart = range.oldListStart;
            left.newListStart = range.newListStart;
            left.oldListEnd = snake.startX;
            left.newListEnd = snake.startY;
            ranges.add(left);
            range.oldListEnd = range.oldListEnd;
            range.newListEnd = range.newListEnd;
            // The right part starts at the snake's end, so matched items belong to neither half.
            range.oldListStart = snake.endX;
            range.newListStart = snake.endY;
            ranges.add(range);
         } else {
            // Returned to the pool for reuse as a later left part.
            rangePool.add(range);
         }
      }
      // The dispatch loop walks diagonals from the last index down, so it depends on this order.
      Collections.sort(diagonals, DiagonalOrder.COMPARATOR);
      // From here on, forward[] is read as one flag word per old position, next to
      // diffResult.newItemStatuses for new positions.
      DiffResult diffResult = new DiffResult(callback, diagonals, forward, backward);
      // The new list goes in before any notification, so RecyclerView sees the new size and items
      // when it reacts.
      this.records = iconRecords;
      AdapterListUpdateCallback updateCallback = new AdapterListUpdateCallback(this);
      // Consecutive notifications of one kind are merged here; the loop below also edits its
      // pending event fields directly.
      BatchingListUpdateCallback batching = new BatchingListUpdateCallback(updateCallback);
      // Dispatch the updates from the end of both lists towards the start
      ArrayDeque postponed = new ArrayDeque<>();
      int diagonalIndex = diagonals.size() - 1;
      int currentSize = diffResult.oldListSize;
      int newPosition = diffResult.newListSize;
      // Both cursors start at the list ends. currentSize tracks the list length as it stands after
      // the notifications sent so far.
      int oldPosition = currentSize;
      while (diagonalIndex >= 0) {
         Diagonal diagonal = (Diagonal) diagonals.get(diagonalIndex);
         int diagonalX = diagonal.x;
         int diagonalY = diagonal.y;
         int diagonalSize = diagonal.size;
         int endX = diagonalX + diagonalSize;
         int endY = diagonalY + diagonalSize;
         // Old items between this diagonal's end and the previous cursor are either dropped or
         // moved.
         while (oldPosition > endX) {
            oldPosition--;
            int status = forward[oldPosition];
            // Flag bits within 0xc send the item down the move path, and its partner is looked up
            // by status >> 4 among postponed new-side entries.
            if ((status & 0xc) != 0) {
               PostponedUpdate update = DiffResult.getPostponedUpdate(postponed, status >> 4, false);
               if (update != null) {
                  // Postponed positions are kept as distances from the list end, which later edits
                  // at lower indexes leave intact: currentSize 10 and currentPos 2 convert back to
                  // position 7.
                  int movedTo = currentSize - update.currentPos - 1;
                  batching.onMoved(oldPosition, movedTo);
                  if ((status & 4) != 0) {
                     batching.onChanged(movedTo, 1);
                  }
               } else {
                  // No partner yet, so this old item is remembered by its distance from the end
                  // (size 10, position 7 stores 2) until its new-side match appears.
                  postponed.add(new PostponedUpdate(oldPosition, currentSize - oldPosition - 1, true));
               }
            } else {
               int lastPosition;
               // Drops walk downward, so one at oldPosition extends a pending type-2 batch sitting
               // at oldPosition or oldPosition+1: dropping 5 and then 4 becomes one event at 4
               // with count 2.
               if (batching.lastEventType == 2 && (lastPosition = batching.lastEventPosition) >= oldPosition && lastPosition <= oldPosition + 1) {
                  batching.lastEventCount++;
                  batching.lastEventPosition = oldPosition;
               } else {
                  batching.dispatchLastEvent();
                  batching.lastEventPosition = oldPosition;
                  batching.lastEventCount = 1;
                  batching.lastEventType = 2;
               }
               currentSize--;
            }
         }
         // New items between this diagonal's end and the previous cursor are placed at
         // oldPosition, either by a move or as additions.
         while (newPosition > endY) {
            newPosition--;
            int status = diffResult.newItemStatuses[newPosition];
            if ((status & 0xc) != 0) {
               PostponedUpdate update = DiffResult.getPostponedUpdate(postponed, status >> 4, true);
               if (update == null) {
                  // Stored as currentSize - oldPosition without the -1, because that already
                  // counts the slot this item will add.
                  postponed.add(new PostponedUpdate(newPosition, currentSize - oldPosition, false));
                  continue;
               }
               // The earlier old item moves to oldPosition, the insertion point for this whole
               // stretch.
               batching.onMoved(currentSize - update.currentPos - 1, oldPosition);
               if ((status & 4) != 0) {
                  batching.onChanged(oldPosition, 1);
               }
               continue;
            }
            merge: {
               // Every addition in this stretch lands at oldPosition, so a pending type-1 batch
               // that covers it grows: three new items at 4 become one event at 4 with count 3.
               if (batching.lastEventType == 1) {
                  int lastPosition = batching.lastEventPosition;
                  if (oldPosition >= lastPosition) {
                     int lastCount = batching.lastEventCount;
                     if (oldPosition <= lastPosition + lastCount) {
                        lastCount++;
                        batching.lastEventCount = lastCount;
                        batching.lastEventPosition = Math.min(oldPosition, lastPosition);
                        break merge;
                     }
                  }
               }
               batching.dispatchLastEvent();
               batching.lastEventPosition = oldPosition;
               batching.lastEventCount = 1;
               batching.lastEventType = 1;
            }
            currentSize++;
         }
         // Matched items whose low four flag bits equal 2 get a single-item batching.onChanged call.
         int position = diagonalX;
         for (int index = 0; index < diagonalSize; index++) {
            if ((forward[position] & 0xf) == 2) {
               batching.onChanged(position, 1);
            }
            position++;
         }
         diagonalIndex--;
         // The next stretch runs from this diagonal's start back to the diagonal before it.
         oldPosition = diagonalX;
         newPosition = diagonalY;
      }
      // Sends whichever merged batch is still pending.
      batching.dispatchLastEvent();
   }

   /**
    * Starts an asynchronous Coil load into imageView at iconSize by iconSize, with a placeholder,
    * an error image, crossfade and hardware bitmaps allowed, then returns at once.
    */
   public final void loadIcon(IconRecord record, ImageView imageView) {
      String iconUrl = record.remotePath;
      // Bundled icons are loaded from the app's assets
      boolean bundled = StringsKt.startsWith(iconUrl, "https://iconhost.example/iconify", false);
      int normalSize = this.iconSize;
      if (bundled) {
         // The prefix test is case-sensitive; a matching record's remotePath is not fetched, and
         // its asset is named by fileName instead.
         String assetUri = "file:///android_asset/" + record.fileName;
         // Asset loads use the shared singleton loader, not the adapter's lazy one.
         ImageLoader loader = SingletonImageLoader.get(imageView.getContext());
         Context context = imageView.getContext();
         ImageRequestBuilder builder = new ImageRequestBuilder(context);
         builder.data = assetUri;
         builder.target = new ImageViewTarget(imageView);
         builder.placeholderFactory = new ResourceImageFactory(R.drawable.icon_placeholder, 1);
         builder.errorFactory = new ErrorImageFactory(27);
         ImageRequests.crossfade(builder);
         ExtrasBuilder extras = builder.getExtras();
         Extras.Key key = ImageRequests_androidKt.getAllowHardware(Extras.Key.Companion);
         Boolean enabled = Boolean.TRUE;
         extras.values.put(key, enabled);
         // A non-positive iconSize throws here on every bind, before any request is built.
         if (normalSize <= 0) {
            throw new IllegalArgumentException("px must be > 0.");
         }
         Pixels width = new Pixels(normalSize);
         if (normalSize <= 0) {
            throw new IllegalArgumentException("px must be > 0.");
         }
         Pixels height = new Pixels(normalSize);
         PixelSize spec = new PixelSize(width, height);
         builder.sizeResolver = new FixedSizeResolver(spec);
         ImageRequest request = builder.build();
         loader.enqueue(request);
         return;
      }
      Context context = imageView.getContext();
      ImageRequestBuilder builder = new ImageRequestBuilder(context);
      // Records outside the bundled prefix are fetched from remotePath as given.
      builder.data = iconUrl;
      builder.target = new ImageViewTarget(imageView);
      if (normalSize <= 0) {
         throw new IllegalArgumentException("px must be > 0.");
      }
      Pixels width = new Pixels(normalSize);
      if (normalSize <= 0) {
         throw new IllegalArgumentException("px must be > 0.");
      }
      Pixels height = new Pixels(normalSize);
      PixelSize spec = new PixelSize(width, height);
      builder.sizeResolver = new FixedSizeResolver(spec);
      ExtrasBuilder extras = builder.getExtras();
      Extras.Key key = ImageRequests_androidKt.getAllowHardware(Extras.Key.Companion);
      Boolean enabled = Boolean.TRUE;
      extras.values.put(key, enabled);
      ImageRequests.crossfade(builder);
      builder.placeholderFactory = new ResourceImageFactory(R.drawable.icon_placeholder, 1);
      builder.errorFactory = new ErrorImageFactory(27);
      // The disk cache key comes from the record id, so a record whose URL changes but whose id
      // stays the same still reads the cached image.
      builder.diskCacheKey = "iconify:" + record.id;
      // The first remote load is what creates the lazy loader.
      ImageRequest request = builder.build();
      ((ImageLoader) this.imageLoader$delegate.getValue()).enqueue(request);
   }
}
