// Stands for the class the shrinker merged app code into; here the bodies of the DAO interfaces' default methods (Kotlin's DefaultImpls).
package e.x;

import app.dravetia.data.dao.CountryDao;
import app.dravetia.data.dao.InterestDao;
import app.dravetia.data.dao.UserDao;
import app.dravetia.login.model.Country;
import app.dravetia.login.model.Interest;
import app.dravetia.login.model.Relation;
import app.dravetia.profile.SubscriptionStatus;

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
}
