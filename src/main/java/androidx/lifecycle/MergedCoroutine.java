/*
 * Runs one of four single-pass suspend bodies, chosen by kind. Body 0 adds a lifecycle-bound scope
 * to its lifecycle as an observer, or cancels the scope's job. Body 1 runs a Function0 on the
 * calling thread and turns an interrupt into a cancellation. Body 2 starts a Function2 block
 * undispatched and blocks until a private job finishes. Body 3 inserts icon records that are not
 * stored yet and then sets a preference flag. invoke is called as a Function2 with a scope and a
 * continuation; it uses create to build a fresh instance with the same kind and captured value,
 * then runs invokeSuspend on that instance with Unit. Any throwable from a body leaves unchanged
 * through sneakyThrow.
 */
package androidx.lifecycle;

import android.content.SharedPreferences;

import jobs.CompletableDeferredJob;
import jobs.InterruptibleThreadState;
import jobs.JobWithState;
import jobs.StandaloneCoroutine;

import com.belrorex.iconify2.MainActivity;

import app.icons.IconFormat;
import app.icons.IconRecord;
import app.icons.IconRecordDao;
import database.UninterruptibleBlock;
import util.Utils;
import random.XorWowRandom;
import viewmodel.IconRecordViewModel;

import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import kotlin.collections.CollectionsKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.AbstractCoroutine;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CompletedExceptionally;
import kotlinx.coroutines.CoroutineContextKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Incomplete;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.JobSupportKt;

// One class holds several coroutine bodies; kind selects the one that runs.
public final class MergedCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   /**
    * Read by invoke, create and invokeSuspend to pick the body. Values 0, 1 and 2 have their own
    * cases, and any other value falls to the default case that seeds icon records. The dao
    * constructor sets it to 3.
    */
   public final int kind;
   /**
    * Its type depends on kind: a LifecycleBoundScope for 0, a Function0 for 1, a Function2 block
    * for 2, and the MainActivity for 3.
    */
   public final Object capturedValue;
   /**
    * Holds the coroutine scope for bodies 0 to 2 but the IconRecordDao for body 3, and create
    * relies on this split.
    */
   public Object receiver;

   /**
    * Builds body 2. The block must be a SuspendLambda, or the cast throws ClassCastException
    * before the instance exists; arity 2 goes to the superclass to match Function2.
    */
   public MergedCoroutine(Function2 block, Continuation completion) {
      kind = 2;
      capturedValue = (SuspendLambda) block;
      super(2, completion);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      // The instance invoke is called on is only a template: its receiver is never changed here,
      // and every call runs a new instance built by create.
      int index = this.kind;
      CoroutineScope coroutineScope = (CoroutineScope) scope;
      Continuation completion = (Continuation) continuation;
      // Bodies 0 and 3 ignore what invokeSuspend returns and always yield unit, while 1 and 2 pass
      // its value through.
      switch (index) {
         case 0: {
            // For bodies 0 and 3 the value from invokeSuspend is dropped, so even a
            // COROUTINE_SUSPENDED marker would be replaced by Unit; the shown bodies never return
            // that marker anyway.
            MergedCoroutine coroutine = (MergedCoroutine) this.create(coroutineScope, completion);
            Unit unit = Unit.INSTANCE;
            coroutine.invokeSuspend(unit);
            return unit;
         }
         case 1:
            return ((MergedCoroutine) this.create(coroutineScope, completion)).invokeSuspend(Unit.INSTANCE);
         case 2:
            return ((MergedCoroutine) this.create(coroutineScope, completion)).invokeSuspend(Unit.INSTANCE);
         default: {
            MergedCoroutine coroutine = (MergedCoroutine) this.create(coroutineScope, completion);
            Unit unit = Unit.INSTANCE;
            coroutine.invokeSuspend(unit);
            return unit;
         }
      }
   }

   @Override
   public final Continuation create(Object scope, Continuation completion) {
      // Each case carries capturedValue and completion over to the new instance. Cases 0 to 2 then
      // store the scope in receiver, which invokeSuspend reads as a CoroutineScope.
      switch (this.kind) {
         case 0: {
            MergedCoroutine coroutine = new MergedCoroutine((LifecycleBoundScope) this.capturedValue, completion, 0);
            coroutine.receiver = scope;
            return coroutine;
         }
         case 1: {
            MergedCoroutine coroutine = new MergedCoroutine((Function0) this.capturedValue, completion, 1);
            coroutine.receiver = scope;
            return coroutine;
         }
         case 2: {
            // Goes back through the Function2 constructor, so the SuspendLambda cast is checked
            // again on every create.
            MergedCoroutine coroutine = new MergedCoroutine((Function2) this.capturedValue, completion);
            coroutine.receiver = scope;
            return coroutine;
         }
         default:
            // receiver already holds the dao here, so the scope argument is dropped for this body.
            return new MergedCoroutine((IconRecordDao) this.receiver, (MainActivity) this.capturedValue, completion);
      }
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // No body suspends, so each call runs its chosen body to the end. Any throwable caught below
      // is rethrown as it is.
      try {
         switch (this.kind) {
            case 0: {
               // A failed result from the continuation is thrown here, before the lifecycle is
               // touched.
               Utils.throwOnFailure(result);
               CoroutineScope scope = (CoroutineScope) this.receiver;
               LifecycleBoundScope lifecycleScope = (LifecycleBoundScope) this.capturedValue;
               LifecycleRegistry lifecycle = lifecycleScope.lifecycle;
               // At or past INITIALIZED the scope is added to the lifecycle. Below that it is not
               // added, and the scope's job, if present, gets cancel(null) instead.
               if (lifecycle.getCurrentState().compareTo(Lifecycle.State.INITIALIZED) >= 0) {
                  lifecycle.addObserver(lifecycleScope);
               } else {
                  // A scope whose context has no Job element leaves nothing to cancel, and the
                  // body still returns Unit.
                  Job job = scope.getCoroutineContext().get(Job.Key);
                  if (job != null) {
                     // A null cause means the job is cancelled with a default
                     // CancellationException.
                     job.cancel((CancellationException) null);
                  }
               }
               return Unit.INSTANCE;
            }
            case 1: {
               // Runs the block on this thread; an interrupt becomes a cancellation.
               Utils.throwOnFailure(result);
               CoroutineContext context = ((CoroutineScope) this.receiver).getCoroutineContext();
               Function0 block = (Function0) this.capturedValue;
               try {
                  if (false) {
                     throw (InterruptedException) null;
                  }
                  // The state object is registered on the context's Job with onCancelling and
                  // invokeImmediately both true. It therefore hears about cancellation while the
                  // block runs, or at once if the job is already cancelled. getJob throws
                  // IllegalStateException when the context has no Job. cancelHandle keeps the
                  // handle that invokeOnCompletion returns.
                  InterruptibleThreadState interruptible = new InterruptibleThreadState();
                  interruptible.cancelHandle = JobKt.getJob(context).invokeOnCompletion(true, true, interruptible);
                  AtomicIntegerFieldUpdater stateUpdater = InterruptibleThreadState.STATE;
                  while (true) {
                     // Trace: state 0 leads to compareAndSet(0, 0); on success the block runs, and
                     // on failure another thread changed the state, so the loop reads it again.
                     // States 2 and 3 skip the swap and run the block directly.
                     int state = stateUpdater.get(interruptible);
                     if (state != 0) {
                        if (state != 2 && state != 3) {
                           // Any other state is handed to InterruptibleThreadState.invalidState, and if
                           // that returns, throw null raises a NullPointerException.
                           InterruptibleThreadState.invalidState(state);
                           throw null;
                        }
                     } else if (!stateUpdater.compareAndSet(interruptible, state, 0)) {
                        continue;
                     }
                     try {
                        // The block's return value becomes the body's result. invoke passes it
                        // back unchanged for kind 1.
                        return block.invoke();
                     } finally {
                        // clearInterrupt runs on a normal return and on a throw alike, before
                        // control leaves the body.
                        interruptible.clearInterrupt();
                     }
                  }
               } catch (InterruptedException e) {
                  // The original InterruptedException is kept as the cause, so the caller sees a
                  // cancellation but can still find the interrupt.
                  throw new CancellationException("Blocking call was interrupted due to parent cancellation")
                        .initCause(e);
               }
            }
            case 2: {
               // Starts the block undispatched and blocks this thread until the job has completed.
               Utils.throwOnFailure(result);
               // Only the scope's interceptor is used below. Its Job and other context elements
               // are not given to the new coroutine.
               CoroutineContext context = ((CoroutineScope) this.receiver).getCoroutineContext();
               CoroutineContext.Key interceptorKey = ContinuationInterceptor.Key;
               // The context must carry a ContinuationInterceptor under its Key, or the cast below fails.
               CoroutineContext.Element element = context.get(interceptorKey);
               Intrinsics.checkNotNull(element);
               ContinuationInterceptor interceptor = (ContinuationInterceptor) element;
               Object value = interceptor;
               // The new job is active and has no parent, so cancelling the scope does not reach
               // it. The loop below reads its state to decide when the block has finished.
               CompletableDeferredJob job = new CompletableDeferredJob(true);
               job.initParent(null);
               // Pairs the job with the captured block. This is the body the standalone coroutine
               // starts, and the job is where its outcome is read from.
               UninterruptibleBlock block = new UninterruptibleBlock(job, (Function2) this.capturedValue, null);
               // Starts from an empty context plus the interceptor. The default-dispatcher test
               // below is then made against this context, not against the scope's.
               CoroutineContext newContext = CoroutineContextKt.newCoroutineContext(EmptyCoroutineContext.INSTANCE, interceptor);
               CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
               // The default dispatcher is added only when newContext is not it and holds no
               // ContinuationInterceptor element, so an interceptor already present is kept.
               CoroutineContext coroutineContext = newContext != defaultDispatcher && newContext.get(interceptorKey) == null
                     ? newContext.plus(defaultDispatcher) : newContext;
               AbstractCoroutine coroutine = new StandaloneCoroutine(coroutineContext, true);
               // UNDISPATCHED runs the block on this thread up to its first suspension. A block
               // that never suspends can therefore have completed the job before the loop starts.
               coroutine.start(CoroutineStart.UNDISPATCHED, coroutine, block);
               while (true) {
                  // While the job is still Incomplete, runBlocking on the interceptor waits
                  // through a helper coroutine. An InterruptedException during that wait is
                  // dropped and the loop reads the state again.
                  AtomicReferenceFieldUpdater stateUpdater = JobWithState.STATE;
                  // Any state other than an Incomplete means the job has finished: a
                  // CompletedExceptionally rethrows its exception, and anything else is unwrapped
                  // into the result.
                  if (!(stateUpdater.get(job) instanceof Incomplete)) {
                     // The state is read a second time, so the IllegalStateException can fire only
                     // if the state turned Incomplete between the two reads.
                     Object state = stateUpdater.get(job);
                     if (state instanceof Incomplete) {
                        throw new IllegalStateException("This job has not completed yet");
                     }
                     if (state instanceof CompletedExceptionally) {
                        throw ((CompletedExceptionally) state).cause;
                     }
                     // unboxState removes the wrapper kotlinx.coroutines puts around a result
                     // value that is itself Incomplete, so the caller gets the block's plain
                     // value.
                     value = JobSupportKt.unboxState(state);
                     return value;
                  }
                  try {
                     // runBlocking blocks this thread until the helper finishes. Its own result
                     // becomes the body's result.
                     value = BuildersKt.runBlocking(interceptor, new com.belrorex.iconify2.DatabaseCoroutine(job, null, 2));
                  } catch (InterruptedException e) {
                     continue;
                  }
                  // The value from runBlocking is returned as it is, without reading the job state
                  // again.
                  return value;
               }
            }
            default: {
               // Adds every demo record not stored yet, then marks the seeding as done.
               MainActivity activity = (MainActivity) this.capturedValue;
               // Here the failed-result check comes after the activity cast, so a wrong
               // capturedValue type fails first.
               Utils.throwOnFailure(result);
               // Fixed seed, advanced 64 steps before use.
               XorWowRandom rng = new XorWowRandom();
               rng.x = 42;
               rng.y = 0;
               rng.z = 0;
               rng.w = 0;
               rng.v = -43;
               rng.addend = 43008;
               for (int i = 0; i < 64; i++) {
                  rng.nextInt();
               }
               // The stored records are read once, up front. Records inserted by this run are not
               // added to that list, so duplicates are judged only against what existed before
               // seeding began.
               List existing = ((IconRecordDao) this.receiver).getAllIcons();
               IconFormat webp = IconFormat.WEBP;
               IconFormat gif = IconFormat.GIF;
               // The array order is also the insertion order and the order of random draws. Each
               // inserted record calls seedDemoFlags with the shared generator, and skipped
               // records do not, so the flags given to later records depend on which earlier ones
               // were already stored.
               IconRecord[] records = new IconRecord[]{
                     Utils.createRecord("grinning-face", webp, 12),
                     Utils.createRecord("candle", gif, 4),
                     Utils.createRecord("cold-face", webp, 12),
                     Utils.createRecord("no-one-under-eighteen", webp, 4),
                     Utils.createRecord("party-popper", webp, 4),
                     Utils.createRecord("people-hugging", webp, 4),
                     Utils.createRecord("pile-of-poo", webp, 4),
                     Utils.createRecord("pill", webp, 4),
                     Utils.createRecord("relieved-face", webp, 12),
                     Utils.createRecord("see-no-evil-monkey", webp, 4),
                     Utils.createRecord("skull", webp, 4),
                     Utils.createRecord("skull-and-crossbones", webp, 4),
                     Utils.createRecord("smiling-face-with-halo", webp, 12),
                     Utils.createRecord("smiling-face-with-hearts", webp, 12),
                     Utils.createRecord("smiling-face-with-horns", webp, 12),
                     Utils.createRecord("smiling-face-with-smiling-eyes", webp, 12),
                     Utils.createRecord("smiling-face-with-sunglasses", webp, 12),
                     Utils.createRecord("smirking-face", webp, 12),
                     Utils.createRecord("speak-no-evil-monkey", webp, 4),
                     Utils.createRecord("star", webp, 4),
                     Utils.createRecord("thumbs-down", webp, 4),
                     Utils.createRecord("thumbs-up", webp, 4),
                     Utils.createRecord("wilted-flower", gif, 4),
                     Utils.createRecord("yawning-face", webp, 12),
                     Utils.createRecord("alien", webp, 4),
                     Utils.createRecord("alien-monster", webp, 4),
                     Utils.createRecord("angry-face-with-horns", webp, 12),
                     Utils.createRecord("broken-heart", webp, 4),
                     Utils.createRecord("check-mark-button", webp, 4),
                     Utils.createRecord("clown-face", webp, 12),
                     Utils.createRecord("cross-mark", webp, 4),
                     Utils.createRecord("face-exhaling", webp, 12),
                     Utils.createRecord("face-in-clouds", webp, 12),
                     Utils.createRecord("face-savoring-food", webp, 12),
                     Utils.createRecord("face-screaming-in-fear", webp, 12),
                     Utils.createRecord("face-vomiting", webp, 12),
                     Utils.createRecord("face-with-raised-eyebrow", webp, 12),
                     Utils.createRecord("face-with-steam-from-nose", webp, 12),
                     Utils.createRecord("face-with-symbols-on-mouth", webp, 12),
                     Utils.createRecord("face-with-tears-of-joy", webp, 12),
                     Utils.createRecord("fire", webp, 4),
                     Utils.createRecord("grimacing-face", webp, 12),
                     Utils.createRecord("grinning-cat", webp, 4),
                     Utils.createRecord("handshake", webp, 4),
                     Utils.createRecord("hear-no-evil-monkey", webp, 4),
                     Utils.createRecord("heart-on-fire", webp, 4),
                     Utils.createRecord("hundred-points", webp, 4),
                     Utils.createRecord("loudly-crying-face", webp, 12),
                     Utils.createRecord("man-facepalming", webp, 4),
                     Utils.createRecord("mending-heart", webp, 4),
                     Utils.createRecord("moai", webp, 4),
                     Utils.createRecord("money-mouth-face", webp, 12),
                     Utils.createRecord("nauseated-face", webp, 12),
                     Utils.createRecord("chequered-flag", webp, 4),
                     Utils.createRecord("folded-hands", webp, 4),
                     Utils.createRecord("clapping-hands", webp, 4),
                     Utils.createRecord("partying-face", webp, 12),
                     Utils.createRecord("exploding-head", webp, 12),
                     Utils.createRecord("thinking-face", webp, 12),
                     Utils.createRecord("lying-face", webp, 12),
                     Utils.createRecord("frowning-face", webp, 12),
                     Utils.createRecord("pouting-cat", webp, 4),
                     Utils.createRecord("robot", webp, 4),
                     Utils.createRecord("saluting-face", webp, 12),
                     Utils.createRecord("clapper-board", webp, 4),
                     Utils.createRecord("cowboy-hat-face", webp, 12),
                     Utils.createRecord("dog-face", webp, 12),
                     Utils.createRecord("face-with-rolling-eyes", webp, 12),
                     Utils.createRecord("ghost", webp, 4),
                     Utils.createRecord("hot-face", webp, 12),
                     Utils.createRecord("man-dancing", webp, 4),
                     Utils.createRecord("musical-note", webp, 4),
                     Utils.createRecord("ok-hand", webp, 4),
                     Utils.createRecord("pinching-hand", webp, 4),
                     Utils.createRecord("raised-hand", webp, 4),
                     Utils.createRecord("red-heart", webp, 4),
                     Utils.createRecord("rolling-on-the-floor-laughing", webp, 12),
                     Utils.createRecord("smiling-face-with-tear", webp, 12),
                     Utils.createRecord("trophy", webp, 4),
                     Utils.createRecord("victory-hand", webp, 4),
                     Utils.createRecord("woman-dancing", webp, 4)};
               // continue nextRecord skips a candidate whose fileName equals that of any stored
               // record. Example: if "candle" is already stored, it is neither inserted nor given
               // a draw, and "cold-face" takes the draws "candle" would have used.
               nextRecord:
               for (IconRecord candidate : CollectionsKt.listOf(records)) {
                  // An empty stored list skips the scan, so on a fresh database every candidate is
                  // inserted.
                  if (existing == null || !existing.isEmpty()) {
                     for (IconRecord present : (List<IconRecord>) existing) {
                        if (Intrinsics.areEqual(candidate.fileName, present.fileName)) {
                           continue nextRecord;
                        }
                     }
                  }
                  // The record that is inserted is the one seedDemoFlags returns, not the
                  // candidate itself.
                  IconRecord record = MainActivity.seedDemoFlags(activity, candidate, rng);
                  IconRecordViewModel viewModel = activity.viewModel;
                  // An unset view model throws UninitializedPropertyAccessException naming
                  // defaultViewModel. Seeding then stops with the earlier records already inserted
                  // and the preference flag never written.
                  if (viewModel == null) {
                     Intrinsics.throwUninitializedPropertyAccessException("defaultViewModel");
                     throw null;
                  }
                  viewModel.insert(record);
               }
               // Second batch: these records pass a null format to createRecord. They are checked
               // against the same stored list and keep drawing from the same generator, continuing
               // where the first loop stopped.
               nextExtra:
               for (IconRecord candidate : CollectionsKt.listOf(new IconRecord[]{
                     Utils.createRecord("neutral-face", null, 14),
                     Utils.createRecord("expressionless-face", null, 14),
                     Utils.createRecord("unamused-face", null, 14),
                     Utils.createRecord("confused-face", null, 14),
                     Utils.createRecord("hugging-face", null, 14),
                     Utils.createRecord("pleading-face", null, 14),
                     Utils.createRecord("winking-face", null, 14),
                     Utils.createRecord("winking-face-with-tongue", null, 14),
                     Utils.createRecord("zany-face", null, 14),
                     Utils.createRecord("face-with-hand-over-mouth", null, 14),
                     Utils.createRecord("face-with-open-eyes-and-hand-over-mouth", null, 14),
                     Utils.createRecord("face-with-peeking-eye", null, 14),
                     Utils.createRecord("crying-face", null, 14),
                     Utils.createRecord("sleepy-face", null, 14),
                     Utils.createRecord("sleeping-face", null, 14),
                     Utils.createRecord("dizzy-face", null, 14),
                     Utils.createRecord("woozy-face", null, 14),
                     Utils.createRecord("face-with-medical-mask", null, 14),
                     Utils.createRecord("face-with-thermometer", null, 14),
                     Utils.createRecord("sneezing-face", null, 14),
                     Utils.createRecord("cat-face", null, 14),
                     Utils.createRecord("grinning-cat-with-smiling-eyes", null, 14),
                     Utils.createRecord("cat-with-tears-of-joy", null, 14),
                     Utils.createRecord("smiling-cat-with-heart-eyes", null, 14),
                     Utils.createRecord("kissing-cat", null, 14),
                     Utils.createRecord("cat-with-wry-smile", null, 14),
                     Utils.createRecord("weary-cat", null, 14),
                     Utils.createRecord("crying-cat", null, 14),
                     Utils.createRecord("waving-hand", null, 6),
                     Utils.createRecord("raising-hands", null, 6),
                     Utils.createRecord("flexed-biceps", null, 6),
                     Utils.createRecord("heart-hands", null, 6),
                     Utils.createRecord("balloon", null, 6),
                     Utils.createRecord("fireworks", null, 6),
                     Utils.createRecord("sparkles", null, 6),
                     Utils.createRecord("rocket", null, 6),
                     Utils.createRecord("video-game", null, 6),
                     Utils.createRecord("basketball", null, 6)})) {
                  if (existing == null || !existing.isEmpty()) {
                     for (IconRecord present : (List<IconRecord>) existing) {
                        if (Intrinsics.areEqual(candidate.fileName, present.fileName)) {
                           continue nextExtra;
                        }
                     }
                  }
                  // Same path as the first loop: flags are drawn from the shared generator, then
                  // the record goes to the view model.
                  IconRecord record = MainActivity.seedDemoFlags(activity, candidate, rng);
                  IconRecordViewModel viewModel = activity.viewModel;
                  if (viewModel == null) {
                     Intrinsics.throwUninitializedPropertyAccessException("defaultViewModel");
                     throw null;
                  }
                  viewModel.insert(record);
               }
               // Mode 0 is Context.MODE_PRIVATE for the preferences file named Local.
               SharedPreferences prefs = activity.getSharedPreferences("Local", 0);
               Intrinsics.checkNotNullExpressionValue(prefs, "getSharedPreferences(...)");
               SharedPreferences.Editor editor = prefs.edit();
               // The flag is written only after both loops have finished, so a throw partway
               // through leaves it unset.
               editor.putBoolean("seeded_demo_flags", true);
               // apply commits to memory at once and writes to disk in the background. It reports
               // no failure.
               editor.apply();
               return Unit.INSTANCE;
            }
         }
      } catch (Throwable thrown) {
         // Checked exceptions such as InterruptedException reach the caller as they are, without
         // being wrapped, even though invokeSuspend declares none.
         throw sneakyThrow(thrown);
      }
   }

   /**
    * kind picks the body, and for 0 and 1 capturedValue must be the type that create casts it to.
    */
   public MergedCoroutine(Object captured, Continuation completion, int index) {
      // Fields are assigned before the superclass constructor runs. create reads kind and
      // capturedValue back from this instance.
      kind = index;
      capturedValue = captured;
      super(2, completion);
   }

   /**
    * Builds body 3. Here the dao is stored in receiver up front, and create passes it to the copy
    * instead of the scope.
    */
   public MergedCoroutine(IconRecordDao dao, MainActivity activity, Continuation completion) {
      kind = 3;
      receiver = dao;
      capturedValue = activity;
      super(2, completion);
   }

   // Rethrows any throwable without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast to T is erased, so it is never checked and the throwable propagates unchanged.
      // The RuntimeException return type lets callers write throw sneakyThrow(...).
      throw (T) thrown;
   }
}
