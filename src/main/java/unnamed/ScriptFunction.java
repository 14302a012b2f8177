/*
 * Script function holding parameter names, body statements and its defining scope. A call binds
 * arguments into a child of that scope, then runs the body until a statement yields a ReturnValue,
 * whose inner value is returned.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ScriptFunction extends BaseFunction {
   public final ArrayList<String> paramNames;
   public final ScriptScope scope;
   public final ArrayList<ScriptValue> body;

   public ScriptFunction(String name, ArrayList params, List statements, ScriptScope scope) {
      super(name);
      this.paramNames = new ArrayList();
      this.scope = scope;
      // Each parameter is a ScriptValue, and its string value becomes the parameter name.
      if (!params.isEmpty()) {
         Iterator iterator = params.iterator();

         while(iterator.hasNext()) {
            this.paramNames.add(((ScriptValue)iterator.next()).stringValue());
         }
      }

      this.body = new ArrayList(statements);
   }

   public ScriptFunction(ScriptFunction other) {
      super(other.name);
      // Shallow copy: new lists hold the same names and statement objects, and the defining scope
      // is shared rather than cloned.
      this.paramNames = new ArrayList(other.paramNames.size());
      this.paramNames.addAll(other.paramNames);
      this.body = new ArrayList(other.body.size());
      this.body.addAll(other.body);
      this.scope = other.scope;
   }

   @Override
   public final ScriptValue call(ScriptScope callerScope, List args) {
      // Locals go into a child of the defining scope rather than the caller's scope.
      ScriptScope localScope = this.scope.createChild();
      Evaluator evaluator = (Evaluator)localScope.evaluator;

      // Missing arguments are bound to the undefined value.
      for(int i = 0; i < this.paramNames.size(); ++i) {
         if (i < args.size()) {
            String paramName = (String)this.paramNames.get(i);
            ScriptValue arg = (ScriptValue)args.get(i);
            // Arguments are evaluated with the caller's evaluator and scope. With params (a, b)
            // and args [x], a gets x's value and b gets undefined; extra args are never evaluated.
            localScope.declare(paramName, ((Evaluator)callerScope.evaluator).evaluate(callerScope, arg));
         } else {
            localScope.declare((String)this.paramNames.get(i), ScriptValue.UNDEFINED);
         }
      }

      Iterator iterator = this.body.iterator();

      while(true) {
         ScriptValue result;
         do {
            if (!iterator.hasNext()) {
               // Running off the end of the body without a ReturnValue yields undefined.
               return ScriptValue.UNDEFINED;
            }

            ScriptValue statement = (ScriptValue)iterator.next();
            ScriptValue evaluated = evaluator.evaluate(localScope, statement);
            result = evaluated;
            // A deferred result is evaluated in turn.
            if (evaluated instanceof DeferredValue) {
               result = evaluator.evaluate(localScope, evaluated);
            }
         } while(!(result instanceof ReturnValue));

         return ((ReturnValue)result).value;
      }
   }

   @Override
   public final ScriptValue copy() {
      return new ScriptFunction(this);
   }
}
