/*
 * Builds FeatureRouteStringIds messages. Each of the four setters calls copyOnWrite, then passes
 * the working instance and its argument to the matching static setter on FeatureRouteStringIds.
 */
package app.firestore;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Builder for {@link FeatureRouteStringIds}.
 */
public final class QueryBuilder extends
    GeneratedMessageLite.Builder implements
    MessageLiteOrBuilder {
  public QueryBuilder() {
    super(FeatureRouteStringIds.getDefaultInstance());
  }


  public final void setDocumentName(java.lang.String value) { copyOnWrite();
      FeatureRouteStringIds.setDocumentName((FeatureRouteStringIds) instance, value);
  }

  public final void setField(FieldHolder value) { copyOnWrite();
      FeatureRouteStringIds.setField((FeatureRouteStringIds) instance, value);
  }
  

  public final void setUpTo(UpToMessage value) { copyOnWrite();
      FeatureRouteStringIds.setUpTo((FeatureRouteStringIds) instance, value);
  }
  

  /**
   * setFilter expects a FieldMessage, the type ContainerBuilder produces, whereas setField expects
   * a FieldHolder; the two types are not interchangeable.
   */
  public final void setFilter(FieldMessage value) { copyOnWrite();
      FeatureRouteStringIds.setFilter((FeatureRouteStringIds) instance, value);
  }

}
