// Stands for the class the shrinker merged app code into; here the bodies of the DAO interfaces' default methods (Kotlin's DefaultImpls)
// and the app's date helpers (F time, G date, X and W same day).
package e.x;

import app.dravetia.data.dao.CountryDao;
import app.dravetia.data.dao.InterestDao;
import app.dravetia.data.dao.UserDao;
import app.dravetia.login.model.Country;
import app.dravetia.login.model.Interest;
import app.dravetia.login.model.Relation;
import app.dravetia.profile.SubscriptionStatus;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings("deprecation") // Kotlin marks DefaultImpls deprecated once interfaces have real default methods
public final class a {
    private a() {
    }

    public static Object r0(CountryDao dao, List<Country> countries, Continuation<? super Unit> continuation) {
        return CountryDao.DefaultImpls.replaceCountries(dao, countries, continuation);
    }

    public static Object s0(InterestDao dao, List<Interest> interests, Continuation<? super Unit> continuation) {
        return InterestDao.DefaultImpls.replaceInterests(dao, interests, continuation);
    }

    public static Object v0(UserDao dao, List<Relation> relations, SubscriptionStatus status,
            Continuation<? super Unit> continuation) {
        return UserDao.DefaultImpls.updateUsers(dao, relations, status, continuation);
    }

    /** The time of day of a date, short style in the default locale; null for null. */
    public static String F(Date date) {
        return date == null ? null : DateFormat.getTimeInstance(DateFormat.SHORT).format(date);
    }

    /** The day of a date, medium style in the default locale; null for null. */
    public static String G(Date date) {
        return date == null ? null : DateFormat.getDateInstance(DateFormat.MEDIUM).format(date);
    }

    /** Whether two dates fall on the same calendar day. */
    public static boolean X(Date first, Date second) {
        Calendar a = Calendar.getInstance();
        a.setTime(first);
        Calendar b = Calendar.getInstance();
        b.setTime(second);
        return W(a, b);
    }

    /** Whether two calendars fall on the same calendar day. */
    public static boolean W(Calendar first, Calendar second) {
        return first.get(Calendar.ERA) == second.get(Calendar.ERA)
                && first.get(Calendar.YEAR) == second.get(Calendar.YEAR)
                && first.get(Calendar.DAY_OF_YEAR) == second.get(Calendar.DAY_OF_YEAR);
    }
}
