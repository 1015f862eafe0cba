/*
 * Chooses the behaviour of each overridden method by the integer type set at construction. create
 * and close act as a pair: create builds an executor for a type and close shuts it down, so both
 * calls need the same type. Every other method answers only for its own set of types and sends the
 * rest to a default branch.
 */
package app.config5;

import com.google.gson.internal.o_2;
import com.google.gson.internal.p_2;
import com.google.protobuf.a1_2;
import com.google.protobuf.z0_2;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import lh.ConfigSelector;

import nh.SharedResource;
import nh.ThreadFactories;

import app.firestore.Direction;
import app.firestore.FieldFilterOperator;
import app.firestore.LogicalOperator;
import app.firestore.ServerValue;
import app.firestore.TargetChangeType;
import app.firestore.UnaryFilterOperator;

/**
 * Multi-purpose implementation; the behaviour of every method is selected by {@link #type}.
 */
public final class ProviderFactory implements a1_2, p_2, ConfigSelector, SharedResource {
  /**
   * Public and not final, so changing it between create and close changes which cast close
   * applies.
   */
  public int type;

  public ProviderFactory(int type) {
    this.type = type;
  }

  @Override
  public final Object create() {
    // Type 28 gives an unbounded cached pool with counter-named threads; any other type gets the
    // one-thread scheduled timer below.
    switch (type) {
      case 28:
        return Executors.newCachedThreadPool(ThreadFactories.create("grpc-default-executor-%d"));
      default:
        {
          ScheduledExecutorService service =
              Executors.newScheduledThreadPool(1, ThreadFactories.create("grpc-timer-%d"));
          // Enable remove-on-cancel where the executor supports it.
          try {
            // Reflection makes the call optional: a missing method is skipped, unchecked failures
            // pass through, and checked ones are wrapped in RuntimeException.
            service.getClass().getMethod("setRemoveOnCancelPolicy", boolean.class)
                .invoke(service, Boolean.TRUE);
          } catch (NoSuchMethodException e) {
          } catch (RuntimeException e) {
            throw e;
          } catch (Exception e) {
            throw new RuntimeException(e);
          }
          // The wrapper hides the concrete executor, so callers cannot cast back and change its
          // settings.
          return Executors.unconfigurableScheduledExecutorService(service);
        }
    }
  }

  @Override
  public final Object c() {
    switch (type) {
      case 8:
        return new TreeSet<>();
      case 9:
        return new LinkedHashSet<>();
      case 10:
        return new ArrayDeque<>();
      case 11:
        return new ArrayList<>();
      case 12:
        return new ConcurrentSkipListMap<>();
      case 13:
        return new ConcurrentHashMap<>();
      case 14:
        return new TreeMap<>();
      case 15:
        return new LinkedHashMap<>();
      // Types 8 to 15 each map to one standard collection; any other value, such as 0 or 28,
      // yields a new o_2.
      default:
        return new o_2();
    }
  }

  @Override
  public final z0_2 i(int number) {
    // Stays null when a number has no match: type 3 with number 5 returns null. Types 5 and 6 and
    // any other type delegate to each enum's forNumber.
    z0_2 value = null;
    switch (type) {
      case 0:
        if (number != 0) {
          if (number == 1) {
            value = LimitType.LAST;
          }
        } else {
          value = LimitType.FIRST;
        }
        return value;
      case 1:
        if (number != 0) {
          if (number == 1) {
            value = ServerValue.REQUEST_TIME;
          }
        } else {
          value = ServerValue.SERVER_VALUE_UNSPECIFIED;
        }
        return value;
      case 3:
        if (number != 0) {
          if (number != 1) {
            if (number == 2) {
              value = LogicalOperator.OR;
            }
          } else {
            value = LogicalOperator.AND;
          }
        } else {
          value = LogicalOperator.OPERATOR_UNSPECIFIED;
        }
        return value;
      case 4:
        if (number != 0) {
          if (number != 1) {
            if (number == 2) {
              value = Direction.DESCENDING;
            }
          } else {
            value = Direction.ASCENDING;
          }
        } else {
          value = Direction.DIRECTION_UNSPECIFIED;
        }
        return value;
      case 5:
        return FieldFilterOperator.forNumber(number);
      case 6:
        return UnaryFilterOperator.forNumber(number);
      default:
        return TargetChangeType.forNumber(number);
    }
  }

  @Override
  public final void close(Object instance) {
    // With type 28 a cached pool from create is shut down; any other type casts to
    // ScheduledExecutorService, so passing that cached pool throws ClassCastException.
    switch (type) {
      case 28:
        ((ExecutorService) instance).shutdown();
        return;
      default:
        ((ScheduledExecutorService) instance).shutdown();
        return;
    }
  }

  @Override
  public final String toString() {
    // Only types 17 and 28 have fixed names; others fall back to Object's default string.
    switch (type) {
      case 17:
        return "service config is unused";
      case 28:
        return "grpc-default-executor";
      default:
        return super.toString();
    }
  }

  /**
   * The argument is ignored and the type is always 21, while the no-argument constructor uses 19.
   */
  public ProviderFactory(Object obj) {
    this(21);
  }

  public ProviderFactory() {
    this(19);
  }
}
